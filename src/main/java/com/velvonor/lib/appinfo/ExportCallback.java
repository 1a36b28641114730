/*
 * Passes APK copy progress to an ExportProgressDialog by formatting sizes as "saved/total",
 * storing that text in the dialog's progressText and writing it straight into the message view of
 * the dialog while it is showing. When saved equals total it shows a success toast and dismisses
 * the dialog, and onFinished dismisses it with a failure toast. stop() returns true once the
 * dialog is marked cancelled or the activity is no longer valid. Each callback returns early when
 * the activity is invalid or the dialog's state is already saved, because dismissing a fragment
 * after its state is saved throws.
 */
package com.velvonor.lib.appinfo;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.velvonor.cleaner.R;

import app.analyzer.CopyListener;
import app.ui.AlertDialogHolder;
import app.ui.MessageButtonHolder;

import core.AppContext;

import format.FileSizeFormatter;

public final class ExportCallback implements CopyListener {
    public final AppInfoActivity activity;
    public final AppInfoActivity.ExportProgressDialog dialog;
    /**
     * Formatted once, on the first progress call, and reused afterwards, so the total is expected
     * to stay the same during a copy.
     */
    public String totalText;

    public ExportCallback(AppInfoActivity activity,
                          AppInfoActivity.ExportProgressDialog dialog,
                          String exportFileName) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long savedSizeBytes, long totalSizeBytes) {
        if (AppContext.isActivityInvalid(activity)) return;
        if (dialog.isStateSaved()) return;
        if (totalText == null) {
            totalText = FileSizeFormatter.format(totalSizeBytes);
        }
        final String progressText = FileSizeFormatter.format(savedSizeBytes) +
                "/" + totalText;
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null && shownDialog.isShowing() && !dialog.isStateSaved()) {
            dialog.progressText = progressText;
            AlertDialogHolder alertDialog = (AlertDialogHolder) dialog.getDialog();
            if (alertDialog != null && alertDialog.isShowing()) {
                String message = dialog.progressText;
                MessageButtonHolder controller = alertDialog.controller;
                controller.message = message;
                TextView messageView = controller.messageView;
                if (messageView != null) {
                    messageView.setText(message);
                }
            }
        }
        // Completion is detected by equal byte counts; a copy with a total of 0 completes on its
        // first call with 0 saved.
        if (savedSizeBytes == totalSizeBytes) {
            if (AppContext.isActivityInvalid(activity)) return;
            if (dialog.isStateSaved()) return;
            activity.fileHelper.getClass();
            Toast.makeText(activity, R.string.appi_export_successful, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    @Override
    public void onFinished() {
        // This path always shows the failure toast, after the same validity checks as onProgress.
        if (AppContext.isActivityInvalid(activity)) return;
        if (dialog.isStateSaved()) return;
        dialog.dismiss();
        Toast.makeText(activity, R.string.appi_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean stop() {
        return dialog.cancelled || AppContext.isActivityInvalid(activity);
    }
}
