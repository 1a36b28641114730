package ui.guide;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resumes the guide animation's coroutine when a slide of the detail frame ends (kind 1 slides in,
 * kind 0 slides out). Android calls onAnimationEnd after a cancel too, so a cancelled slide also
 * resumes; the continuation is resumed at most once.
 */
public final class TranslationListener implements Animator.AnimatorListener {
    public final int kind;
    public final Continuation<Unit> continuation;
    private boolean resumed;

    public TranslationListener(int kind, Continuation<Unit> continuation) {
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (resumed) return;
        resumed = true;
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
