package k0;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A launcher shortcut being put together: context (a), id (b), intents (c), label (d), icon (e).
 */
public final class d_2 {
    public Context a;
    public String b;
    public Intent[] c;
    public CharSequence d;
    public IconCompat e;
}
