package app.theme;

import android.content.Context;

import com.velvonor.cleaner.storage.CleanerPref;

/**
 * The app's theme colours as the analyzer cards see them: the primary and accent colours from the
 * settings, cached, and read again by refresh() after notifyChanged().
 */
public final class ThemeManager {
    private int primaryColor;
    private int accentColor;
    private boolean stale = true;

    /** Reads the theme colours again when they changed since the last read. */
    public final void refresh() {
        if (!stale) {
            return;
        }
        primaryColor = CleanerPref.INSTANCE.getColorPrimary();
        accentColor = CleanerPref.INSTANCE.getColorAccent();
        stale = false;
    }

    /** Marks the colours as changed, so the next refresh() reads them again. */
    public final void notifyChanged() {
        stale = true;
    }

    /**
     * The theme sets no background colour of its own (null), so cards use the context's
     * android.R.attr.colorBackground.
     */
    public final Integer getBackgroundColor(Context context) {
        return null;
    }
}
