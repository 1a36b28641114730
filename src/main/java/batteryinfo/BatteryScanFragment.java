/*
 * Shows the battery saver scan screen. It binds the status text and the Lottie animation view from
 * fragment_battery_saver_scan, then starts ScanAnimation with this fragment.
 */
package batteryinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import checks.NullChecks;
import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;
import app.cleaner.ui.BaseFragment;

public final class BatteryScanFragment extends BaseFragment {

    public TextView statusView;
    public LottieAnimationView lottieView;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        View findViewById = view.findViewById(R.id.state_indicator);
        NullChecks.checkExpressionNotNull(findViewById, "view.findViewById(R.id.state_indicator)");
        statusView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.lottie_view);
        NullChecks.checkExpressionNotNull(findViewById2, "view.findViewById(R.id.lottie_view)");
        lottieView = (LottieAnimationView) findViewById2;
        // Runs only after both views are bound, so code started with ScanAnimation finds
        // statusView and lottieView already assigned.
        com.bumptech.glide.c_2.t(com.bumptech.glide.e_2.x(this), null, new ScanAnimation(this, null), 3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_battery_saver_scan;
    }
}
