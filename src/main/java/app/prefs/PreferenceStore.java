package app.prefs;

import android.content.Context;

/**
 * Names the index section of an app label for the Chinese app list: the label's Latin letters and
 * the pinyin of its Han characters (see LabelTransliterator). A label with none of these is filed
 * by the caller under "#" (a digit first), letterSection (another letter first) or a dot.
 */
public final class PreferenceStore {
    public final LabelTransliterator transliterator;
    /** The overflow section, named as the system's alphabetic index names it. */
    public final String letterSection = "\u2026";

    public PreferenceStore(Context context) {
        this.transliterator = new LabelTransliterator();
    }
}
