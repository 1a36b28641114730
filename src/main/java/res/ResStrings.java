package res;

import android.content.Context;

/**
 * String resources read with the non-null check the Kotlin compiler emits.
 */
public final class ResStrings {
    private ResStrings() {
    }

    /** The string; expression names the call in the failure message. */
    public static String getString(Context context, int resId, String expression) {
        String value = context.getString(resId);
        i8.f_2.h(value, expression);
        return value;
    }

    public static String getNonNullString(Context context, int resId, String expression) {
        return getString(context, resId, expression);
    }
}
