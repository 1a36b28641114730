package barcompat;

import android.view.View;
import android.view.Window;

/**
 * API 23 to 29: dark status bar icons through the decor view's system UI flag.
 */
public class SystemBarControllerApi23 extends SystemBarControllerApi20 {
    private static final int SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 0x2000;

    public SystemBarControllerApi23(Window window, View decorView) {
        super(window, decorView);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(light ? flags | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
