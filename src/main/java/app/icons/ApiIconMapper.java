package app.icons;

import com.velvonor.cleaner.R;

/**
 * The icon of an API level in the apps analysis: the Android icon for a known level, the unknown
 * icon for a level the app could not read (0 or less).
 */
public final class ApiIconMapper {
    private ApiIconMapper() {
    }

    public static int iconFor(int apiLevel) {
        return apiLevel > 0 ? R.drawable.appa_ic_android : R.drawable.appa_ic_cpu_bit_unknown;
    }
}
