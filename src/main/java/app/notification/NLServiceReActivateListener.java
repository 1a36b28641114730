/*
 * Click handler for the re-activation dialog, with kind choosing the action. Kind 0 opens the
 * system notification-listener settings screen, and kind 1 opens SingleFragmentActivity showing
 * NotificationHideFragment with null arguments. Any other kind only closes the dialog, and every
 * branch finishes the activity.
 */
package app.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.biz.notification_hide.alive.NLServiceReActiveDialogActivity;

import notification.hidehistory.NotificationHideFragment;

import app.util3.f_2;

import config.DebugConfig;

public final class NLServiceReActivateListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 and 1 choose the first two actions, and any other value falls to
     * the default branch.
     */
    public final int kind;
    public final NLServiceReActiveDialogActivity activity;

    public NLServiceReActivateListener(NLServiceReActiveDialogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int startMode;
        NLServiceReActiveDialogActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                startMode = NLServiceReActiveDialogActivity.startMode;
                f_2.i(activity, "this$0");
                activity.startActivity(DebugConfig.enabled ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                activity.finish();
                return;
            case 1:
                startMode = NLServiceReActiveDialogActivity.startMode;
                f_2.i(activity, "this$0");
                // The fragment is passed as its class name string in extra_fragment_class, and the
                // arguments extra is set to an explicit null Bundle.
                Intent intent = new Intent(activity, SingleFragmentActivity.class);
                intent.putExtra("extra_fragment_class", NotificationHideFragment.class.getName());
                intent.putExtra("extra_fragment_arguments", (Bundle) null);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                startMode = NLServiceReActiveDialogActivity.startMode;
                f_2.i(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
