package app.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView;

/**
 * Ends the disk clean's sweep: when the animation it listens to is over, the looping sweep
 * animator is cancelled, the view stops drawing the cleaning image and plays its closing shimmer,
 * whose end runs the view's clean callback.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final JaltaRiaView view;
    public final ValueAnimator sweep;

    public AnimatorEndListener(JaltaRiaView view, ValueAnimator sweep) {
        this.view = view;
        this.sweep = sweep;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        sweep.cancel();
        view.cleaning = false;
        view.invalidate();
        view.animator.start();
    }
}
