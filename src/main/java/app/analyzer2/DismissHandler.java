/*
 * Dialog dismiss listener whose target is read according to type: with type 0 it must be an
 * AnalyzeActivity, which is finished, and with any other type it must be a ProStateListener, which
 * is removed from the shared ProManager instance. A mismatched target throws ClassCastException on
 * dismiss.
 */
package app.analyzer2;

import pro.ProStateListener;
import pro.ProManager;

import android.content.DialogInterface;

import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object target = this.target;
        // type 0 closes the analyzer screen, any other type unregisters the listener
        switch (type) {
            case 0:
                AnalyzeActivity activity = (AnalyzeActivity) target;
                activity.finish();
                return;
            default:
                ProStateListener listener = (ProStateListener) target;
                ProManager pm = ProManager.instance;
                pm.removeListener(listener);
                return;
        }
    }
}
