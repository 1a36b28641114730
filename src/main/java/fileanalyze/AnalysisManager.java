package fileanalyze;

import android.os.Handler;
import android.os.Looper;

/**
 * State of a background file analysis: 0 idle, 1 running, 3 finished. The listener hears about
 * state changes and results on the main thread.
 */
public class AnalysisManager {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile int state;
    public boolean deleteInBackground;
    public Listener listener;

    public interface Listener {
        void onStateChanged(int state);

        void onResult(Object result);
    }
}
