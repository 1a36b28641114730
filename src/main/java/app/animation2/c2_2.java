package app.animation2;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import l7.e_2;

/**
 * System bar control for API 23 to 25, through the window's decor view.
 */
public final class c2_2 extends e_2 {
    public c2_2(Window window, View decorView) {
        super(new WindowInsetsControllerCompat(window, decorView));
    }
}
