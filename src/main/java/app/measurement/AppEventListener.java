/*
 * Receives one named event with its Bundle, origin and a long value.
 */
package app.measurement;

import android.os.Bundle;

public interface AppEventListener {
    void logEvent(long timeParam, Bundle params, String name, String origin);
}
