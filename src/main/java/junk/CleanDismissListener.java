package junk;

import android.content.DialogInterface;

import com.velvonor.cleaner.biz.clean.CleanActivity;

/**
 * One class serving two roles, picked by kind. 0 clears the activity's dialog reference;
 * any other value finishes the activity.
 */
public final class CleanDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final CleanActivity activity;

    public CleanDismissListener(CleanActivity cleanActivity, int kind) {
        this.kind = kind;
        this.activity = cleanActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                CleanActivity this$0 = this.activity;
                i8.f_2.i(this$0, "this$0");
                // Cleared so the activity no longer refers to a dialog that has been dismissed.
                this$0.cleanDialog = null;
                return;
            default:
                CleanActivity this$02 = this.activity;
                i8.f_2.i(this$02, "this$0");
                this$02.finish();
                return;
        }
    }
}
