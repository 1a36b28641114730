package barcompat;

import android.view.View;
import android.view.Window;

import barcontrol.SystemBarController;

/**
 * Before API 23 the status bar icons can't be darkened, so nothing changes.
 */
public class SystemBarControllerApi20 extends SystemBarController {
    public final Window window;
    public final View decorView;

    public SystemBarControllerApi20(Window window, View decorView) {
        this.window = window;
        this.decorView = decorView;
    }

    @Override
    public void setLightStatusBars(boolean light) {
    }
}
