// Stand-in for the logger of the WorkManager library.
package app.log;

import android.util.Log;

public class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
