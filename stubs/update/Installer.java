// Stand-in for the in-app update installer of Play's app-update library: installs nothing.
package update;

import android.app.Activity;

public class Installer {
    public void install(UpdateInfo info, Activity activity, UpdateType type) {
    }
}
