package app.streams;

import android.app.Activity;
import android.view.Window;

import com.velvonor.cleaner.storage.CleanerPref;

/**
 * Gives each screen the user's theme colour as it is created.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Draws the status bar in the chosen primary colour. It runs before the screen's own onCreate
     * code, so a screen that styles its bars itself still has the last word.
     */
    public static void applyStyle(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) return;
        window.setStatusBarColor(CleanerPref.INSTANCE.getColorPrimary());
    }
}
