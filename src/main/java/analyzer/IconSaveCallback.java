/*
 * Turns the result code of an icon save into a toast on the app-details screen, unless that screen
 * is already gone.
 */
package analyzer;

import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.AppInfoActivity;

import app.icons.IconCallback;
import core.AppContext;

/**
 * Tells the app-details screen how saving the app icon went (3 saved, 2 or 4 failed).
 */
public final class IconSaveCallback implements IconCallback {
    public final AppInfoActivity activity;
    public final String fileName;

    public IconSaveCallback(AppInfoActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onResult(int code) {
        if (AppContext.isActivityInvalid(activity)) {
            return;
        }
        // Only code 3 counts as success; every other code shows the failure text.
        Toast.makeText(activity, code == 3 ? R.string.appi_save_successful : R.string.appi_failed,
                Toast.LENGTH_SHORT).show();
    }
}
