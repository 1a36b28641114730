// Stand-in for the Google Mobile Ads SDK's component container: its parts are never set up here,
// since the SDK is not used; the logger writes to the log.
package adcore;

import android.util.Log;

import com.google.android.gms.internal.ads.uq;

import app.dialogs.IntentLauncher;

public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    public uq adIdProvider;
    public IntentLauncher intentLauncher;
    public final Logger logger = new Logger();

    private AppContainer() {
    }

    public static final class Logger {
        public void reportException(String where, Throwable error) {
            Log.w("Ads", where, error);
        }
    }
}
