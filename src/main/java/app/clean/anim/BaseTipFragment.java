/*
 * Shows a result tip screen: the layout is fixed, and once the view exists the title and subtitle
 * views are looked up and filled from getTitle, which defaults to a congratulations string, and
 * from the subclass's getSubTitle.
 */
package app.clean.anim;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;

import app.cleaner.ui.BaseFragment;

public abstract class BaseTipFragment extends BaseFragment {

    public TextView titleView;
    public TextView subTitleView;

    public String getTitle(){
        return getString(R.string.congratulations);
    }

    public abstract String getSubTitle();

    /**
     * Final, so every subclass shares this one layout and can change only the two texts.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cooling_protect;
    }

    @Override
    public final void onViewCreated(View view, Bundle state) {
        View lottieAnimation = view.findViewById(R.id.lottie_animation);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) lottieAnimation;

        View tvTitle = view.findViewById(R.id.tv_title);
        titleView = (TextView) tvTitle;

        View tvSubTitle = view.findViewById(R.id.tv_sub_title);
        subTitleView = (TextView) tvSubTitle;

        // Both text getters are called only here, after the views are found, so a subclass's
        // getSubTitle runs once per view creation.
        titleView.setText(getTitle());
        subTitleView.setText(getSubTitle());
    }

}
