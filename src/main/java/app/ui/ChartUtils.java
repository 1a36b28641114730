package app.ui;

import android.content.res.Resources;

/** Chart sizes. */
public final class ChartUtils {
    private ChartUtils() {
    }

    /** Density-independent pixels to pixels on this device's display. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
