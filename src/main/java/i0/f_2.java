package i0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context look-ups that work on every API level: a colour, a permission check.
 */
public final class f_2 {
    public static final Object a = new Object();

    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
