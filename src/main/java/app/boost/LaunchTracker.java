/*
 * A NotificationHelper that stamps its creation time into startTime and builds a DispatchReceiver
 * bound to itself with code 13.
 */
package app.boost;

import android.content.Context;

import app.cleaner.ui.NotificationHelper;
import app.ui.DispatchReceiver;

import app.util3.f_2;

public final class LaunchTracker extends NotificationHelper {
    public static final int VERSION = 0;

    public long startTime = System.currentTimeMillis();
    public final DispatchReceiver callback = new DispatchReceiver(LaunchTracker.this, 13);

    public LaunchTracker(Context context) {
        super(context);
        f_2.i(context, "context");
    }
}
