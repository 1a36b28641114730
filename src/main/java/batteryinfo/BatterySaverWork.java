package batteryinfo;

import com.velvonor.cleaner.storage.CleanerPref;

import kotlin.coroutines.Continuation;
import dispatch.DefaultSettings;
import core.AppManagerTag;
import app.packages.ServiceFactory;
import app.cleaner.ui.CleanViewModel;

/**
 * runScan only records the run time and always reports success. runClean hands a ScanState for
 * this model to c_2.D with DefaultSettings.io.
 */
public final class BatterySaverWork extends CleanViewModel {
    public final AppManagerTag scope = new AppManagerTag(ServiceFactory.batteryInfo);

    public boolean finished;
    public boolean running;

    /** Back on the scanned result starts the optimising step. */
    public final void handleBack() {
        startClean();
    }

    /** The "got it" button of the battery info page starts the optimising step. */
    public final void reload() {
        startClean();
    }

    @Override
    public final Object runScan(Continuation continuation) {
        // The time is written when the scan runs, not when cleaning ends.
        CleanerPref.INSTANCE.setLastBatterySaverTime(System.currentTimeMillis());
        return true;
    }

    @Override
    public final Object runClean(Continuation continuation) {
        return com.bumptech.glide.c_2.D(continuation, DefaultSettings.io, new ScanState(this, null));
    }
}
