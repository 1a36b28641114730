package insets;

import android.view.View;
import android.view.Window;

/**
 * Android 8 to 10: as on Android 6 for the status bar.
 */
public class InsetsControllerApi26 extends InsetsControllerApi23 {
    public InsetsControllerApi26(Window window, View decorView) {
        super(window, decorView);
    }
}
