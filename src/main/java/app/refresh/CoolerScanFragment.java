/*
 * Shows the cooler's scan screen: after the base setup, onViewCreated sets the detecting status
 * text and starts the cooler animation looping. getLottieView gives the animation view, which is
 * null until onViewCreated has run.
 */
package app.refresh;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;

import app.cleaner.ui.BaseFragment;

/**
 * The cooler's scan screen: a looping animation and the "detecting temperature" line.
 */
public final class CoolerScanFragment extends BaseFragment {
    public TextView statusText;
    private LottieAnimationView lottieView;

    public final LottieAnimationView getLottieView() {
        return lottieView;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cooler_scan;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusText = view.findViewById(R.id.tv_status);
        statusText.setText(R.string.temp_detecting);
        lottieView = view.findViewById(R.id.lottie_view);
        lottieView.setAnimation("lottie/anim_cpu_cooler_clean.json");
        // A repeat count of -1 means the animation loops until it is stopped.
        lottieView.setRepeatCount(-1);
        lottieView.playAnimation();
    }
}
