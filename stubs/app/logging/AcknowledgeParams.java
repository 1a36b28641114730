// Stand-in for the logger of Play asset delivery.
package app.logging;

import android.util.Log;

public class AcknowledgeParams {
    private final String tag;

    public AcknowledgeParams(String tag) {
        this.tag = tag;
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
