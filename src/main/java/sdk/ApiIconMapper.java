package sdk;

import android.content.Context;
import android.os.Build;

/**
 * Names the Android release of an API level, for the device info screen.
 */
public final class ApiIconMapper {
    private static final String[] VERSIONS = {
            /* 21 */ "5.0", "5.1", "6.0", "7.0", "7.1", "8.0", "8.1", "9", "10", "11", "12", "12L", "13", "14", "15"
    };
    private static final String[] NAMES = {
            /* 21 */ "Lollipop", "Lollipop", "Marshmallow", "Nougat", "Nougat", "Oreo", "Oreo", "Pie",
            "Quince Tart", "Red Velvet Cake", "Snow Cone", "Snow Cone v2", "Tiramisu", "Upside Down Cake",
            "Vanilla Ice Cream"
    };

    private ApiIconMapper() {
    }

    /** "Android" plus the release's code name, e.g. "Android Pie"; plain "Android" when unknown. */
    public static String osName(int sdkInt, Context context) {
        int i = sdkInt - 21;
        return i >= 0 && i < NAMES.length ? "Android " + NAMES[i] : "Android";
    }

    /** The release number and API level, e.g. "Android 9 (API 28)". */
    public static String osVersion(int sdkInt, Context context) {
        int i = sdkInt - 21;
        String release = i >= 0 && i < VERSIONS.length ? VERSIONS[i] : Build.VERSION.RELEASE;
        return "Android " + release + " (API " + sdkInt + ")";
    }
}
