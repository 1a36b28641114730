/*
 * Each callback first checks that the activity is still usable and that the dialog's state is not
 * saved, so no dialog or toast is touched after the screen has gone. Progress text is stored on
 * the dialog as well as written into its visible message view.
 */
package app.apps.list;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.lib.appinfo.AppInfoActivity;

import app.analyzer.CopyListener;
import app.ui.AlertDialogHolder;
import app.ui.MessageButtonHolder;
import core.AppContext;
import format.FileSizeFormatter;

/**
 * Carries an APK export from the app manager into its progress dialog ("saved/total"), toasts
 * success when the copy completes, and a failure when it ends early. Stopping the dialog or
 * leaving the screen stops the copy.
 */
public final class ApkSaveCallback implements CopyListener {
    public final AppManagerActivity activity;
    public final AppInfoActivity.ExportProgressDialog dialog;
    public String totalText;

    public ApkSaveCallback(AppManagerActivity activity, AppInfoActivity.ExportProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long copiedBytes, long totalBytes) {
        if (AppContext.isActivityInvalid(activity) || dialog.isStateSaved()) {
            return;
        }
        // The total is formatted on the first update and reused, so a total that changes later is
        // not shown.
        if (totalText == null) {
            totalText = FileSizeFormatter.format(totalBytes);
        }
        String progressText = FileSizeFormatter.format(copiedBytes) + "/" + totalText;
        dialog.progressText = progressText;
        Dialog shown = dialog.getDialog();
        // Only a showing AlertDialogHolder is updated live; the message is set on the controller
        // too, so it is kept even while the view is absent.
        if (shown instanceof AlertDialogHolder && shown.isShowing()) {
            MessageButtonHolder controller = ((AlertDialogHolder) shown).controller;
            controller.message = progressText;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(progressText);
            }
        }
        // Completion is detected by equal counts, so 5 MB of 5 MB dismisses the dialog, and a
        // zero-byte file finishes on its first update.
        if (copiedBytes == totalBytes) {
            Toast.makeText(activity, R.string.appi_export_successful, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        if (AppContext.isActivityInvalid(activity) || dialog.isStateSaved()) {
            return;
        }
        dialog.dismiss();
        Toast.makeText(activity, R.string.appi_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean stop() {
        // True once the dialog was cancelled or the activity is no longer usable.
        return dialog.cancelled || AppContext.isActivityInvalid(activity);
    }
}
