/*
 * Keeps one o_2 instance for the process and creates it on first request. The check and the
 * creation run under the INSTANCE monitor, so concurrent first calls build only one. Later calls
 * return that same object, whatever context they pass.
 */
package app.emoji;

import android.content.Context;

import androidx.emoji2.text.o_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE = new EmojiCompatHolder();
    public o_2 emojiCompat = null;

    public static o_2 getEmojiCompat(Context context) {
        EmojiCompatHolder holder = INSTANCE;
        o_2 compat;
        synchronized (holder) {
            if (holder.emojiCompat == null) {
                // The application context is preferred so the cached object is not bound to a
                // shorter-lived context; the given context is used only when that lookup returns
                // null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                holder.emojiCompat = new o_2(applicationContext);
            }
            compat = holder.emojiCompat;
        }
        return compat;
    }
}
