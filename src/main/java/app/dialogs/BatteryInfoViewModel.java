package app.dialogs;

import android.content.Context;

/**
 * The screen state a dialog's link is opened from: the context to start the link with.
 */
public final class BatteryInfoViewModel {
    public final Context context;

    public BatteryInfoViewModel(Context context) {
        this.context = context;
    }
}
