package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.clean.anim.CleanAnimFragment;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;

/**
 * What happens when a fade or resize animation ends, by kind: 8 the clean result shows its
 * completed head, 9 the faded page indicator stays hidden, 10 the faded splash buttons leave the
 * layout, 11 the faded clear button leaves the layout.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 8:
                ((CleanAnimFragment) target).showCompletedState();
                return;
            case 9:
                ((View) target).setVisibility(View.INVISIBLE);
                return;
            case 11:
                ((RedundantFileFloatingView) target).clearButton.setVisibility(View.GONE);
                return;
            default:
                ((View) target).setVisibility(View.GONE);
        }
    }
}
