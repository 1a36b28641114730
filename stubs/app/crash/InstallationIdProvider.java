// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the installation ids; none is had here.
package app.crash;

public class InstallationIdProvider {
    public InstallIds getInstallIds() {
        return new InstallIds();
    }

    /** The ids of this installation. */
    public static final class InstallIds {
        public String installationId;
    }
}
