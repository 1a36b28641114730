/*
 * Maps an API level to its release text by indexing a table with the level.
 */
package sdkinfo;

import android.content.Context;

import com.velvonor.cleaner.R;

/**
 * Names Android releases by API level: getVersionName gives "Android 10 (API 29)", osName the
 * system name ("Android"), osVersion the release ("10"). Unknown levels show the API number only.
 */
public final class ApiIconMapper {
    /**
     * Indexed by API level, so RELEASES[29] is "10"; slot 0 is empty and the last entry is level
     * 36.
     */
    private static final String[] RELEASES = {
            null, "1.0", "1.1", "1.5", "1.6", "2.0", "2.0.1", "2.1", "2.2", "2.3", "2.3.3", "3.0", "3.1",
            "3.2", "4.0", "4.0.3", "4.1", "4.2", "4.3", "4.4", "4.4W", "5.0", "5.1", "6.0", "7.0", "7.1",
            "8.0", "8.1", "9", "10", "11", "12", "12L", "13", "14", "15", "16"};

    private ApiIconMapper() {
    }

    public static CharSequence getVersionName(int api, Context context) {
        String release = release(api);
        if (release == null) {
            return context.getString(R.string.appi_api_level, api);
        }
        return context.getString(R.string.appi_android_version, release, api);
    }

    /**
     * The same text for every level.
     */
    public static CharSequence osName(int api, Context context) {
        return "Android";
    }

    public static CharSequence osVersion(int api, Context context) {
        String release = release(api);
        return release == null ? context.getString(R.string.appi_api_level, api) : release;
    }

    private static String release(int api) {
        // Levels of 0 or below, or of the table length (37) and above, give null.
        return api > 0 && api < RELEASES.length ? RELEASES[api] : null;
    }
}
