package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.uninstallclean.UninstallCleanView;

/**
 * Animation listener holding two values; what it does is picked by kind:
 * 5 (first the disk clean's completion animation, second its JaltaRiaActivity) shows the result when
 * it ends; 6 (first the UninstallCleanView, second its reveal animator) shows the view when the
 * reveal starts and loops the cleaning animation when it ends; 7 (first the UninstallCleanView,
 * second a Runnable) runs the runnable when the completion animation ends.
 */
public final class CallbackWrapper extends AnimatorListenerAdapter {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackWrapper(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public CallbackWrapper(int kind, Object first, Object second) {
        this(first, second, kind);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 6) {
            ((UninstallCleanView) first).setAlpha(1.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        switch (kind) {
            case 5:
                JaltaRiaActivity.Companion.showResult((JaltaRiaActivity) second);
                return;
            case 6: {
                UninstallCleanView view = (UninstallCleanView) first;
                LottieAnimationView lottie = view.animationView;
                lottie.setAnimation("lottie/uninstall_clean_cleaning.json");
                lottie.setRepeatCount(-1);
                lottie.playAnimation();
                view.statusText.setText(R.string.cleaning);
                return;
            }
            default:
                ((Runnable) second).run();
        }
    }
}
