package holder;

import android.view.View;

/**
 * The view whose alpha an animation drives.
 */
public final class AlphaHolder {
    public final View view;

    public AlphaHolder(View view) {
        this.view = view;
    }
}
