package k0;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Pins launcher shortcuts through ShortcutManagerCompat.
 */
public final class e_2 {
    private e_2() {
    }

    /** Whether the launcher accepts pinned shortcuts. */
    public static boolean a(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /** Asks the launcher to pin the shortcut; false when it refuses. */
    public static boolean b(Context context, d_2 shortcut) {
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(shortcut.a, shortcut.b)
                .setShortLabel(shortcut.d)
                .setIcon(shortcut.e)
                .setIntents(shortcut.c)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
