package tb;

import android.os.Build;
import android.widget.ScrollView;

/**
 * View styling helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Tints the over-scroll glow of the scroll view (API 29 and later; earlier ones keep theirs).
     */
    public static void setScrollEdgeColor(ScrollView view, int color) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.setEdgeEffectColor(color);
        }
    }
}
