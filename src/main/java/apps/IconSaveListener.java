package apps;

import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;

import app.icons.IconCallback;
import app.loading.LoadingDialog;
import core.AppContext;

/**
 * The end of an app-manager icon save: closes the loading dialog and toasts whether the image was
 * written (code 3) or not.
 */
public final class IconSaveListener implements IconCallback {
    public final AppManagerActivity activity;
    public final LoadingDialog loadingDialog;

    public IconSaveListener(AppManagerActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResult(int code) {
        if (AppContext.isActivityInvalid(activity)) {
            return;
        }
        loadingDialog.dismissAllowingStateLoss();
        Toast.makeText(activity, code == 3 ? R.string.appi_save_successful : R.string.appi_failed,
                Toast.LENGTH_SHORT).show();
    }
}
