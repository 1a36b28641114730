package appinfo;

import androidx.appcompat.app.AlertDialog;

import com.velvonor.cleaner.R;

import app.common.OwnerRef;
import app.dialog.DialogClickListener;

/**
 * Offers to manage a requested permission: a dialog naming the permission whose positive button
 * opens the package's system settings (DialogClickListener kind 10, through ownerRef's page).
 */
public final class PageActionHandler {
    public final OwnerRef ownerRef;

    public PageActionHandler(AppInfoPage page) {
        this.ownerRef = new OwnerRef(page);
    }

    public void show(RequiredPermissionItem item) {
        AppInfoPage page = (AppInfoPage) ownerRef.owner;
        if (page.appInfo == null) {
            return;
        }
        new AlertDialog.Builder(page.requireContext())
                .setTitle(item.name)
                .setMessage(R.string.appi_permission_manage_message)
                .setPositiveButton(R.string.appi_permission_manage, new DialogClickListener(this, 10))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
