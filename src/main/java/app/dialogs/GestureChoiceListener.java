/*
 * Applies a gesture choice when a dialog button is pressed: it reads the index stored in the
 * shared AtomicInteger, maps it to SHAKE, FLICK or NONE, passes that to the owner's
 * gestureManager, and then closes the dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.wb0;

import java.util.concurrent.atomic.AtomicInteger;

public final class GestureChoiceListener implements DialogInterface.OnClickListener {
    public final GestureSettingsDialog owner;
    public final AtomicInteger counter;
    public final int noneValue;
    public final int shakeValue;
    public final int flickValue;

    public GestureChoiceListener(
            GestureSettingsDialog GestureSettingsDialog,
            AtomicInteger counter,
            int noneValue,
            int shakeValue,
            int flickValue) {
        this.owner = GestureSettingsDialog;
        this.counter = counter;
        this.noneValue = noneValue;
        this.shakeValue = shakeValue;
        this.flickValue = flickValue;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GestureSettingsDialog owner = this.owner;

        AtomicInteger counter = this.counter;
        // When the stored index equals noneValue, no call reaches the gesture manager and the
        // dialog just closes.
        if (counter.get() != this.noneValue) {
            // 当前选择不是 noneValue
            if (counter.get() == this.shakeValue) {
                owner.gestureManager.k(wb0.SHAKE, true);
            } else if (counter.get() == this.flickValue) {
                owner.gestureManager.k(wb0.FLICK, true);
            } else {
                // An index that matches none of the three values still falls back to NONE, for
                // example a stored 5 when the values are 0, 1 and 2.
                owner.gestureManager.k(wb0.NONE, true);
            }
        }

        // The dialog closes on every path, whether or not a gesture was set.
        owner.close();
    }
}
