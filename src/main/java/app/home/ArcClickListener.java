/*
 * Click handler for the home screen arc progress views. Type 0 opens BoostActivity and logs
 * "arc_boost_click"; any other type opens CleanActivity and logs "arc_junk_click".
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.Utils;
import app.util3.Intrinsics;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.view.ArcProgress;

public final class ArcClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;
    public final ArcProgress progressView;

    /**
     * The int argument is stored as type and picks the onClick branch.
     */
    public ArcClickListener(MainActivity mainActivity, ArcProgress arcProgress, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.progressView = arcProgress;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = MainActivity.DEFAULT_FLAG;
                // Throws if activity is null, before any navigation starts.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Context context = this.activity;
                // The intent is built with the progress view's context but started from the
                // activity.
                context.startActivity(new Intent(this.progressView.getContext(), BoostActivity.class));
                // Logging happens only after startActivity returns without throwing.
                Utils.logAnalyticsBundle(null, "arc_boost_click");
                return;
            default:
                int i2 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Context context2 = this.activity;
                context2.startActivity(new Intent(this.progressView.getContext(), CleanActivity.class));
                Utils.logAnalyticsBundle(null, "arc_junk_click");
                return;
        }
    }
}
