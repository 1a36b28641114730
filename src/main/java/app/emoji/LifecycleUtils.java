package app.emoji;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.color.MaterialColors;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

/**
 * Platform helpers: the app language, pending-intent flags, view-model scopes, colour blending
 * and the standard viewing conditions of the colour science code.
 */
public final class LifecycleUtils {
    /** D65 white point in XYZ. */
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};
    /** Linear sRGB to XYZ. */
    public static final float[][] conversionMatrix = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    private LifecycleUtils() {
    }

    // ---- language ----

    /** Applies the language chosen in the settings ("auto" follows the system) to the context's resources. */
    public static void applyLanguage(Context context) {
        String language = CleanerPref.INSTANCE.getPref()
                .getString(context.getString(R.string.pref_key_cleaner_language), "auto");
        Locale locale = language == null || "auto".equals(language)
                ? Resources.getSystem().getConfiguration().locale
                : Locale.forLanguageTag(language.replace('_', '-'));
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void updateConfiguration(Context context) {
        applyLanguage(context);
    }

    /** Re-reads the ad network's debug-logging setting; there is no ad network here. */
    public static void reload(Context context) {
    }

    // ---- pending intents ----

    /** The flags with FLAG_IMMUTABLE added where the platform has it. */
    public static int pendingIntentFlags(int flags) {
        return Build.VERSION.SDK_INT >= 23 ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static int withImmutableFlag(int flags) {
        return pendingIntentFlags(flags);
    }

    // ---- coroutines and collections ----

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return viewModelScope(viewModel);
    }

    /** A hash map capacity that holds the number of entries without growing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    // ---- colours ----

    /** The overlay colour at the given opacity over the base colour. */
    public static int blendColor(float overlayAlpha, int baseColor, int overlayColor) {
        return MaterialColors.layer(baseColor, overlayColor, overlayAlpha);
    }

    public static int resolveColor(int colorAttr, View view) {
        return MaterialColors.getColor(view, colorAttr);
    }

    /** Relative luminance (Y) of L* 50, the default background of the viewing conditions. */
    public static float defaultLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        double y = fy * fy * fy > 216.0 / 24389.0 ? fy * fy * fy : (116.0 * fy - 16.0) / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }
}
