package barcompat;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import barcontrol.SystemBarController;

/**
 * API 30 and up: the window's insets controller sets the status bar appearance.
 */
public class SystemBarControllerApi30 extends SystemBarController {
    public final Window window;

    public SystemBarControllerApi30(Window window) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
