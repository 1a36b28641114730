package l7;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Controls the look of a window's system bars; r makes the status bar icons dark (true) or light.
 */
public abstract class e_2 {
    public final WindowInsetsControllerCompat controller;

    protected e_2(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public void r(boolean lightStatusBar) {
        controller.setAppearanceLightStatusBars(lightStatusBar);
    }
}
