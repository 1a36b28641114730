/*
 * A NotificationHelper whose only change is getId, which always returns the same fixed int.
 */
package app.boost;

import android.content.Context;

import app.cleaner.ui.NotificationHelper;

public final class BoostItemView extends NotificationHelper {
    public BoostItemView(Context context) {
        super(context);
        i8.f_2.i(context, "context");
    }

    @Override // app.cleaner.ui.NotificationHelper
    public int getId() {
        return 2110081427;
    }
}
