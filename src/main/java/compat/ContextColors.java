package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour lookups through the context's theme.
 */
public final class ContextColors {
    /** Shared lock object; reading it only makes sure the class is loaded. */
    public static final Object value = new Object();

    private ContextColors() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
