package insets;

import android.view.View;
import android.view.Window;

/**
 * Below Android 6 the status bar icons cannot be made dark: nothing to do.
 */
public class InsetsControllerApi20 extends InsetsControllerImpl {
    protected final Window window;
    protected final View decorView;

    public InsetsControllerApi20(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    @Override
    public void setLightStatusBars(boolean light) {
    }
}
