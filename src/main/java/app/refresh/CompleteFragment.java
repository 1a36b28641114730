package app.refresh;

import app.clean.anim.CleanAnimFragment;

/**
 * The "done" screen of a clean: the cleaning animation, then the complete header and the tip
 * cards below it.
 */
public abstract class CompleteFragment extends CleanAnimFragment {

    /** Shown once the interstitial after cleaning is gone: the animation jumps to its end. */
    public final void showResult() {
        finishAnimation();
    }
}
