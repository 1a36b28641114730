/*
 * Runnable posted to the UI thread that writes a prepared string into a TextView. Both type values
 * do the same work.
 */
package app.home;

import android.widget.TextView;

import core.AppContext;
import app.util3.Intrinsics;
import com.velvonor.cleaner.biz.home.MainActivity;

public final class SummaryTextSetter implements Runnable {

    public final int type;
    public final MainActivity activity;
    public final TextView textView;
    public final String text;

    /**
     * The int argument only selects a branch in run.
     */
    public SummaryTextSetter(MainActivity mainActivity, TextView textView, String str, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.textView = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The destroyed check repeats here because the activity can be destroyed between
                // posting and running. A destroyed activity leaves the text unchanged.
                if (!AppContext.isActivityDestroyed(this.activity)) {
                    this.textView.setText(this.text);
                    return;
                }
                return;
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                if (!AppContext.isActivityDestroyed(this.activity)) {
                    this.textView.setText(this.text);
                    return;
                }
                return;
        }
    }
}
