/*
 * One dialog click listener whose action depends on type: type 0 stores the clicked index in an
 * AtomicInteger, type 1 closes a GestureSettingsDialog, and any other type opens a URI using the
 * context of a BatteryInfoViewModel.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import adcore.AppContainer;

public final class ClickHandler implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * @param type
     * 0: AtomicInteger that receives the clicked item
     * 1: GestureSettingsDialog
     * other: BatteryInfoViewModel
     */
    public ClickHandler(Object target, int type) {
        // The target must match type, because onClick casts it without a check and a mismatch
        // throws ClassCastException.
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                AtomicInteger counter = (AtomicInteger) target;
                // A listener holding the same AtomicInteger, such as GestureChoiceListener, can
                // read this index later.
                counter.set(which);
                break;
            }
            case 1: {
                GestureSettingsDialog dialog1 = (GestureSettingsDialog) target;
                dialog1.close();
                break;
            }
            default: {
                BatteryInfoViewModel viewModel = (BatteryInfoViewModel) target;
                IntentLauncher intentLauncher = AppContainer.instance.intentLauncher;
                IntentLauncher.openUri(viewModel.context, Uri.parse("="));
                break;
            }
        }
    }
}
