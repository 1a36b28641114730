package ads;

import android.app.Activity;

/**
 * A loaded full-screen ad, shown once over the activity; the listener hears when it shows and closes.
 */
public abstract class ResultListener2 {
    public abstract void show(Activity activity, AdActivityListener listener);
}
