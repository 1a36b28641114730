// Stand-in for an animated-image resource of the Glide library (obfuscated t3.y_2).
package t3;

import android.graphics.drawable.AnimatedImageDrawable;

public class y_2 {
    public final AnimatedImageDrawable drawable;

    public y_2(AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
    }
}
