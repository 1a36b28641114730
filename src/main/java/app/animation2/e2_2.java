package app.animation2;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import l7.e_2;

/**
 * System bar control for API 30 and up, through the window's insets controller.
 */
public final class e2_2 extends e_2 {
    public e2_2(Window window) {
        super(new WindowInsetsControllerCompat(window, window.getDecorView()));
    }
}
