// Stand-in for the in-app update check (Play's app-update service, not available here): it always finds no update.
package update;

import android.app.Activity;
import android.widget.Toast;

import com.velvonor.cleaner.R;

public final class UpdateChecker {
    private UpdateChecker() {
    }

    /** No update service answers here, so there is never an update; a user-asked check says so. */
    public static void checkUpdate(boolean showToastIfNone, Activity activity) {
        if (showToastIfNone && !activity.isFinishing()) {
            Toast.makeText(activity, R.string.no_available_update, Toast.LENGTH_SHORT).show();
        }
    }
}
