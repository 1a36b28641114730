package app.back;

import android.os.SystemClock;
import android.widget.Toast;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.home.MainActivity;

/**
 * The first back press on the home screen only asks to press again; a second one within two
 * seconds is let through and leaves the app.
 */
public final class ExitBackHandler implements BackHandler {
    private static final long EXIT_WINDOW_MILLIS = 2000L;
    private long lastPressTime;

    @Override
    public final boolean onBackPressed(MainActivity activity) {
        long now = SystemClock.elapsedRealtime();
        if (lastPressTime != 0L && now - lastPressTime < EXIT_WINDOW_MILLIS) {
            return false;
        }
        lastPressTime = now;
        Toast.makeText(activity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show();
        return true;
    }
}
