// Stand-in for the drawer-toggle delegate of the androidx appcompat library (obfuscated l.c_2).
package l;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface c_2 {
    void d(Drawable upIndicator, int contentDescription);

    boolean h();

    Drawable j();

    void k(int contentDescription);

    Context n();
}
