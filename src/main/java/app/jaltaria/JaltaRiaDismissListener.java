/*
 * Dismiss callback that branches on the type given at construction: type 0 only passes the
 * activity to f_2.i, while any other type also calls JaltaRiaActivity.startScan on that activity.
 */
package app.jaltaria;

import android.content.DialogInterface;

import app.util3.f_2;

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;

public final class JaltaRiaDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final JaltaRiaActivity activity;

    public JaltaRiaDismissListener(JaltaRiaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.type;
        JaltaRiaActivity activity = this.activity;
        switch (i) {
            case 0:
                int hintFlags = JaltaRiaActivity.NO_FLAGS;
                f_2.i(activity, "this$0");
                return;
            // Every nonzero type lands here, not just 1, so any such listener starts a scan when
            // its dialog is dismissed.
            default:
                int scanFlags = JaltaRiaActivity.NO_FLAGS;
                f_2.i(activity, "this$0");
                JaltaRiaActivity.startScan(activity);
                return;
        }
    }
}
