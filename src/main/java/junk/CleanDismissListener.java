package junk;

import android.content.DialogInterface;

import com.velvonor.cleaner.biz.clean.CleanActivity;

/**
 * One class serving two roles, picked by $r8$classId. 0 clears the activity's dialog reference;
 * any other value finishes the activity.
 */
public final class CleanDismissListener implements DialogInterface.OnDismissListener {
    public final int $r8$classId;
    public final CleanActivity activity;

    public /* synthetic */ CleanDismissListener(CleanActivity cleanActivity, int i10) {
        this.$r8$classId = i10;
        this.activity = cleanActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.$r8$classId) {
            case 0:
                CleanActivity this$0 = this.activity;
                int i10 = CleanActivity.STATE_NONE;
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
