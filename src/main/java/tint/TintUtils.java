package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Switch tints in the theme colour: checked parts take the colour, unchecked ones stay grey.
 */
public final class TintUtils {
    private static final int[][] STATES = {
            {-android.R.attr.state_enabled},
            {android.R.attr.state_checked},
            {}
    };

    private TintUtils() {
    }

    public static ColorStateList thumbTint(int color, Context context) {
        return new ColorStateList(STATES, new int[]{
                Color.parseColor("#BDBDBD"), color, Color.parseColor("#F1F1F1")});
    }

    public static ColorStateList trackTint(int color, Context context) {
        return new ColorStateList(STATES, new int[]{
                Color.parseColor("#1F000000"), ColorUtils.setAlphaComponent(color, 128), Color.parseColor("#61000000")});
    }
}
