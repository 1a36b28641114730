/*
 * Converts a density-independent length into whole device pixels for the given display.
 */
package nb;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversion.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // applyDimension scales by the display density and the result is rounded to the nearest
        // pixel: 10 dp at density 2.625 gives 26.25, stored as 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
