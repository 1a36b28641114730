package localecompat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The first locale of a configuration's locale list (API 24+).
 */
public final class LocaleCompat {
    private LocaleCompat() {
    }

    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }
}
