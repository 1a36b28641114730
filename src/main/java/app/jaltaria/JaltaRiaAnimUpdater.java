/*
 * The animator's current value is never read, so this listener only asks for a redraw. Anything
 * the view draws has to come from the view's own state.
 */
package app.jaltaria;

import android.animation.ValueAnimator;
import android.view.View;

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView;

/**
 * Drives redraws of a JaltaRiaView from a ValueAnimator.
 */
public final class JaltaRiaAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final JaltaRiaView view;

    public JaltaRiaAnimUpdater(JaltaRiaView jaltaRiaView, int kind) {
        this.kind = kind;
        this.view = jaltaRiaView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        View target = this.view;
        // Both branches do the same work, so every kind asks for a redraw on each animation frame.
        switch (kind) {
            case 0: {
                JaltaRiaView jaltaRiaView = (JaltaRiaView) target;
                int initialState = JaltaRiaView.INITIAL_STATE;
                i8.f_2.i(jaltaRiaView, "this$0");
                i8.f_2.i(valueAnimator, "it");
                jaltaRiaView.invalidate();
                return;
            }
            default: {
                JaltaRiaView jaltaRiaView = (JaltaRiaView) target;
                int initialState = JaltaRiaView.INITIAL_STATE;
                i8.f_2.i(jaltaRiaView, "this$0");
                i8.f_2.i(valueAnimator, "it");
                jaltaRiaView.invalidate();
                return;
            }
        }
    }
}
