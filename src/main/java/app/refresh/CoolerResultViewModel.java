package app.refresh;

import app.boost.BoostWorker;
import app.cleaner.apps.AppLister;
import kotlin.coroutines.Continuation;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.CleanerPref;

/**
 * The CPU cooler's model: the scan (DelayedRefreshCoroutine) lists the running apps that heat the
 * CPU; the clean step is the boost's.
 */
public final class CoolerResultViewModel extends BoostWorker {
    public final AppLister scanner = new AppLister(CleanerApp.instance);

    /** The cooling step stores the cooler's own time, which holds back the "phone is hot" prompt. */
    @Override
    public final void recordBoostTime(long currentTimeMillis) {
        CleanerPref.INSTANCE.setLastCoolerTime(currentTimeMillis);
    }

    @Override
    public final Object runClean(Continuation continuation) {
        return new DelayedRefreshCoroutine(this).run((kotlin.coroutines.Continuation) continuation);
    }
}
