package barcompat;

import android.view.View;
import android.view.Window;

/**
 * API 26 to 29: as API 23 (the status bar flag is the same).
 */
public class SystemBarControllerApi26 extends SystemBarControllerApi23 {
    public SystemBarControllerApi26(Window window, View decorView) {
        super(window, decorView);
    }
}
