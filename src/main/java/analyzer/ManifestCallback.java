/*
 * Turns the result code of a manifest save into a toast on the manifest screen, skipped when that
 * screen is no longer valid.
 */
package analyzer;

import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.ManifestActivity;

import app.icons.IconCallback;
import core.AppContext;

/**
 * Tells the manifest screen how saving the manifest text went (0 saved, 1 failed).
 */
public final class ManifestCallback implements IconCallback {
    public final ManifestActivity activity;

    public ManifestCallback(ManifestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code) {
        if (AppContext.isActivityInvalid(activity)) {
            return;
        }
        // Only code 0 counts as success; any other code shows the failure text.
        Toast.makeText(activity, code == 0 ? R.string.appi_save_successful : R.string.appi_failed,
                Toast.LENGTH_SHORT).show();
    }
}
