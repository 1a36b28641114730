/*
 * Styles an AlertDialogHolder when its dialog is shown, choosing the styling by an int kind set at
 * construction. Kinds 0 to 4 all do the same thing: they recolor the button that getButton(-2)
 * returns. Kind 5 tints the dialog with the accent and primary colors from CleanerPref. Any other
 * kind applies the shared dialog theme held by AppContext.
 */
package app.filedetail;

import android.content.DialogInterface;

import core.AppContext;
import theme.ColorStateListHelper;

import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.lib.appinfo.AppInfoActivity;

import app.ui.AlertDialogHolder;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialogHolder dialog;

    public DialogShowListener(AlertDialogHolder alertDialog, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The DialogInterface passed to onShow is not used. Every branch works on the holder
        // stored at construction.
        int kind = this.kind;
        AlertDialogHolder dialog = this.dialog;
        switch (kind) {
            case 0:
                i8.f_2.i(dialog, "$dialog");
                // The color is a fixed int, so it does not follow the CleanerPref colors used by
                // kind 5.
                dialog.getButton(-2).setTextColor(-7829368);
                return;
            case 1:
                i8.f_2.i(dialog, "$dialog");
                dialog.getButton(-2).setTextColor(-7829368);
                return;
            case 2:
                i8.f_2.i(dialog, "$dialog");
                dialog.getButton(-2).setTextColor(-7829368);
                return;
            case 3:
                i8.f_2.i(dialog, "$dialog");
                dialog.getButton(-2).setTextColor(-7829368);
                return;
            case 4:
                i8.f_2.i(dialog, "$dialog");
                dialog.getButton(-2).setTextColor(-7829368);
                return;
            case 5: {
                int defaultIndex = FileDetailDialog.DEFAULT_INDEX;
                i8.f_2.i(dialog, "$it");
                CleanerPref pref = CleanerPref.INSTANCE;
                // The colors are read from CleanerPref.INSTANCE each time the dialog is shown, not
                // cached, so a change in preferences shows up on the next show.
                ColorStateListHelper.tintDialog(dialog, pref.getColorAccent(), pref.getColorPrimary());
                return;
            }
            default: {
                int state = AppInfoActivity.ExportProgressDialog.STATE;
                // All kinds other than 0 to 5, including negative ones, fall through to this
                // theme.
                AppContext.shared.dialogTheme.apply(dialog);
                return;
            }
        }
    }
}
