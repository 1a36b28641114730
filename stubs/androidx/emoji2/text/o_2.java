// Stand-in for emoji2's internal default configuration (obfuscated androidx.emoji2.text.o_2): keeps the context it is built for; no emoji font is loaded here.
package androidx.emoji2.text;

import android.content.Context;

public final class o_2 {
    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }
}
