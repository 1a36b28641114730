package scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End listener of the scan screen's fade-outs; kind tells which fade it ends. The owner cleared its
 * floating-view reference when the fade started, so nothing is left to release here.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final ScanFragment owner;
    public final int kind;

    public HideAnimatorListener(ScanFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
    }
}
