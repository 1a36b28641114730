/*
 * Runnable that produces one text for a home TextView: the summary from
 * StateHolder.summaryProvider for type 0, or the hardware string from DeviceUtils otherwise. It
 * hands the text to a SummaryTextSetter on the UI thread. The setter gets the same type and checks
 * again that the activity is alive before writing.
 */
package app.home;

import android.widget.TextView;

import core.AppContext;
import app.deviceinfo.DeviceUtils;
import app.state.StateHolder;
import app.util3.Intrinsics;
import com.velvonor.cleaner.biz.home.MainActivity;

public final class SummaryTextLoader implements Runnable {

    public final int type;
    public final MainActivity activity;
    public final TextView textView;

    public SummaryTextLoader(MainActivity mainActivity, TextView textView, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.textView = textView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String summary = StateHolder.summaryProvider.summary();
                MainActivity mainActivity = this.activity;
                // If the activity is already destroyed, the value is dropped and nothing is
                // posted. Posting through runOnUiThread lets run itself be called from any thread.
                if (!AppContext.isActivityDestroyed(mainActivity)) {
                    mainActivity.runOnUiThread(new SummaryTextSetter(mainActivity, this.textView, summary, 0));
                    return;
                }
                return;
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                String hardware = DeviceUtils.getHardware();
                MainActivity mainActivity2 = this.activity;
                if (!AppContext.isActivityDestroyed(mainActivity2)) {
                    mainActivity2.runOnUiThread(new SummaryTextSetter(mainActivity2, this.textView, hardware, 1));
                    return;
                }
                return;
        }
    }
}
