// Stand-in for Firebase Analytics (a service, not on the class path): event reporting; it sends nothing.
package analytics;

import android.os.Bundle;

public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    public static void reportEvent(Bundle params, String name) {
    }
}
