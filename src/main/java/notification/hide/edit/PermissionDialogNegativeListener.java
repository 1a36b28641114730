package notification.hide.edit;

import android.content.DialogInterface;

/**
 * The negative button of the notification-access dialog. When hiding was on (closing), it turns
 * hiding off; otherwise it only puts the switch back off.
 */
public final class PermissionDialogNegativeListener implements DialogInterface.OnClickListener {
    public final Boolean isClosing;
    public final NotificationHidePkgEditFragment fragment;

    public PermissionDialogNegativeListener(Boolean isClosing, NotificationHidePkgEditFragment fragment) {
        this.isClosing = isClosing;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Boolean.TRUE.equals(isClosing)) {
            fragment.applyHideState(false);
        }
        fragment.hideSwitch.setChecked(false);
        dialog.dismiss();
    }
}
