package app.support;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.velvonor.cleaner.R;

import java.util.Locale;

/**
 * Gives activities and services a context in the language chosen in the settings.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * With "auto" (or nothing) chosen the context stays as it is; else its configuration gets the
     * chosen locale, written as "en" or "zh_CN"/"zh-CN".
     */
    public static Context wrapContext(Context base) {
        if (base == null) {
            return null;
        }
        String language;
        try {
            language = base.getSharedPreferences("com.velvonor.cleaner_pref", 0)
                    .getString(base.getString(R.string.pref_key_cleaner_language), "auto");
        } catch (Resources.NotFoundException e) {
            return base;
        }
        if (language == null || language.length() == 0 || "auto".equals(language)) {
            return base;
        }
        String[] parts = language.split("[_-]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return base.createConfigurationContext(configuration);
    }
}
