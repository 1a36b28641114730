/*
 * Animator callbacks shared by several animations, with the behaviour selected by kind. For kind
 * 0, the end of the animation runs the view's cleanCallback if one is set. For kind 1, each repeat
 * flips the view's reversing flag and redraws it. For any other kind, the end of the animation
 * resumes a Continuation with ed.f_2.a. Start and cancel only check the animator argument in every
 * kind.
 */
package app.jaltaria;

import android.animation.Animator;

import com.velvonor.cleaner.biz.jaltaria.JaltaRiaView;

/**
 * The type of target depends on kind: kinds 0 and 1 cast it to JaltaRiaView and others cast it to
 * kotlin.coroutines.Continuation, so a mismatched pair fails with ClassCastException.
 */
public final class JaltaRiaAnimListener implements Animator.AnimatorListener {
    public final int kind;

    public final Object target;

    public JaltaRiaAnimListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel does nothing beyond the argument check, so a kind-0 cleanCallback or a waiting
        // Continuation is reached only through onAnimationEnd.
        switch (this.kind) {
            case 0:
                i8.f_2.i(animator, "animator");
                return;
            case 1:
                i8.f_2.i(animator, "animator");
                return;
            default:
                i8.f_2.i(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                i8.f_2.i(animator, "animator");
                // The callback is read when the animation ends, not when the listener is built, so
                // a callback set or cleared on the view while the animation is running is
                // honoured.
                Runnable runnable = ((JaltaRiaView) target).cleanCallback;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 1:
                i8.f_2.i(animator, "animator");
                return;
            default:
                i8.f_2.i(animator, "animator");
                ((kotlin.coroutines.Continuation) target).resumeWith(ed.f_2.a);
                // Returns right after resuming the Continuation; onAnimationEnd does nothing
                // further for these kinds.
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                i8.f_2.i(animator, "animator");
                return;
            case 1:
                i8.f_2.i(animator, "animator");
                JaltaRiaView jaltaRiaView = (JaltaRiaView) this.target;
                // Flipping on every repeat makes reversing alternate between values: starting from
                // false, the first repeat sets it to true and the second sets it back to false.
                jaltaRiaView.reversing = !jaltaRiaView.reversing;
                jaltaRiaView.invalidate();
                return;
            default:
                i8.f_2.i(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                i8.f_2.i(animator, "animator");
                return;
            case 1:
                i8.f_2.i(animator, "animator");
                return;
            default:
                i8.f_2.i(animator, "animator");
                return;
        }
    }
}
