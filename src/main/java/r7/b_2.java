package r7;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup of the generated bindings: the first view with the id among root's descendants
 * (root itself not included), or null.
 */
public final class b_2 {
    private b_2() {
    }

    public static View r(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The lookup options of the names' byte strings (Okio's Options.of). */
    public static Object D(te.h_2... byteStrings) {
        okio.ByteString[] bytes = new okio.ByteString[byteStrings.length];
        for (int i = 0; i < byteStrings.length; i++) {
            bytes[i] = byteStrings[i].bytes;
        }
        return okio.Options.of(bytes);
    }
}
