// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: the app and device data of a settings request; nothing requests settings here.
package app.settings;

public class AppInfo {
    public String googleAppId;
    public String buildVersion;
    public String displayVersion;
    public String instanceId;
    public int source;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public Object installationIdProvider;
}
