/*
 * Changes only the light-status-bar appearance bit and leaves the other system bar appearance bits
 * as they are.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Android 11 and later: the window's WindowInsetsController appearance.
 */
public class InsetsControllerApi30 extends InsetsControllerImpl {
    protected final Window window;

    public InsetsControllerApi30(Window window) {
        this.window = window;
    }

    @Override
    public void setLightStatusBars(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        // If the window gives no controller, the call does nothing.
        if (controller == null) return;
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The second argument is the mask, so light=false, for example, writes 0 into just that
        // one bit.
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
