package batteryinfo;

import com.velvonor.cleaner.storage.CleanerPref;

import app.coroutine.Continuation2;
import dispatch.DefaultSettings;
import holders.AppManagerTag;
import app.packages.ServiceFactory;
import app.cleaner.ui.CleanViewModel;

/**
 * runScan only records the run time and always reports success. runClean hands a ScanState for
 * this model to c_2.D with DefaultSettings.io.
 */
public final class BatterySaverWork extends CleanViewModel {
    public final AppManagerTag scope = new AppManagerTag(ServiceFactory.batterySaver);

    public boolean finished;
    public boolean running;

    @Override
    public final Object runScan(Continuation2 continuation) {
        // The time is written when the scan runs, not when cleaning ends.
        CleanerPref.INSTANCE.setLastBatterySaverTime(System.currentTimeMillis());
        return true;
    }

    @Override
    public final Object runClean(Continuation2 continuation) {
        return com.bumptech.glide.c_2.D(continuation, DefaultSettings.io, new ScanState(this, null));
    }
}
