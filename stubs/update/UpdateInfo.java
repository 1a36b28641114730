// Stand-in for the in-app update info of Play's app-update library: never an update available.
package update;

public class UpdateInfo {
    /** 1 means no update available (2 would be available). */
    public int status = 1;

    /** The install asset for the type; none here. */
    public Object getAsset(UpdateType type) {
        return null;
    }
}
