package insets;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Android 6 to 7.1: the decor view's SYSTEM_UI_FLAG_LIGHT_STATUS_BAR flag.
 */
public class InsetsControllerApi23 extends InsetsControllerApi20 {
    public InsetsControllerApi23(Window window, View decorView) {
        super(window, decorView);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            // The flag only works while the window draws its own system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
