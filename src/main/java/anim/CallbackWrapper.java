package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs a callback when an animation ends (kinds 3 battery scan, 4 cooler scan, 8 redundant-file
 * counts); a null callback does nothing.
 */
public final class CallbackWrapper extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final Runnable callback;

    public CallbackWrapper(Object owner, Runnable callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    public CallbackWrapper(int kind, Object owner, Runnable callback) {
        this(owner, callback, kind);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeListener(this);
        if (callback != null) {
            callback.run();
        }
    }
}
