package overlay;

import android.content.Context;
import android.view.View;

/**
 * A transparent full-size layer laid over the activity's content, on which the app icons' pop-up
 * animation is drawn; it takes no touches.
 */
public final class AnimOverlayView extends View {
    public AnimOverlayView(Context context) {
        super(context);
        setClickable(false);
        setFocusable(false);
    }
}
