package ads;

import android.view.View;

/**
 * A loaded banner or native ad: what shows it (its view, or the holder that owns the view),
 * released with destroy().
 */
public abstract class AdView {
    public final Object source;

    public AdView(Object source) {
        this.source = source;
    }

    /** The view to put on screen. */
    public View adView() {
        return source instanceof View ? (View) source : null;
    }

    public abstract void destroy();
}
