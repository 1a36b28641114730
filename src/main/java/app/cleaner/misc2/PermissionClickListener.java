/*
 * Click handler for a permission prompt dialog: a click dismisses the dialog and starts a storage
 * permission request for the activity, passing the stored callback through to CommonUtils.
 */
package app.cleaner.misc2;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.AlertDialogHolder;
import app.util3.CommonUtils;
import app.util3.Intrinsics;
import checks.ParamChecks;
import pro.PurchaseUiCallback;

public final class PermissionClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int permissionType;
    public final Dialog dialog;
    public final Callback listener;

    /**
     * AlertDialogHolder is stored in a Dialog field, so it must be a Dialog subclass.
     */
    public PermissionClickListener(AlertDialogHolder dialog, FragmentActivity activity, Callback listener) {
        this.dialog = dialog;
        this.activity = activity;
        // The permission type is fixed at 1 for every instance and is not a constructor argument.
        this.permissionType = 1;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ParamChecks.requireValid(permissionType, "$permissionType");
        dialog.dismiss();
        CommonUtils.requestStoragePermission(activity, permissionType, listener);
    }
}
