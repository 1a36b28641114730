package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Locale;

/**
 * Locale and layout-direction look-ups that work on every API level.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static int getLayoutDirection(Drawable drawable) {
        return DrawableCompat.getLayoutDirection(drawable);
    }

    /**
     * The first locale of the context's configuration.
     */
    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }
}
