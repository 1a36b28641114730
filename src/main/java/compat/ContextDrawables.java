package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A drawable resource, resolved for the context's theme.
 */
public final class ContextDrawables {
    private ContextDrawables() {
    }

    public static Drawable get(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
