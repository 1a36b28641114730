// Stand-in for the Google Mobile Ads SDK's debug-gesture settings dialog (renamed app.dialogs.GestureSettingsDialog): keeps the chosen gesture; never shown here.
package app.dialogs;

import com.google.android.gms.internal.ads.wb0;

public class GestureSettingsDialog {
    public final GestureManager gestureManager = new GestureManager();
    /** Whether close() was called. */
    public boolean closed;

    /** Closes the dialog. */
    public void close() {
        closed = true;
    }

    /** Keeps the debug gesture the ad inspector opens on. */
    public static final class GestureManager {
        public wb0 gesture = wb0.NONE;
        public boolean saved;

        /** Sets the gesture; save marks it as stored. */
        public void k(wb0 gesture, boolean save) {
            this.gesture = gesture;
            this.saved = save;
        }
    }
}
