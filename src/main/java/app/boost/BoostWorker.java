/*
 * A view model for the boost screen. runScan stores the current time as the last boost time,
 * refreshes the app list through AppRefresher with the running CleanerApp instance, and reports
 * Boolean.TRUE. runClean hands the clean to a helper call, passing a new Connection bound to this
 * worker and the DefaultSettings.background setting. reload starts that clean through the
 * inherited startClean. removeWhitelistedItems trims the result list so that apps on the boost
 * white list are left out.
 */
package app.boost;

import androidx.lifecycle.l0_2;

import app.cleaner.ui.CleanViewModel;
import app.config.DefaultSettings;
import kotlin.coroutines.Continuation;
import app.info.AppInfo;
import core.AppManagerTag;
import app.packages.AppRefresher;
import app.packages.ServiceFactory;

import com.bumptech.glide.c_2;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.notification.NotificationService;
import com.velvonor.cleaner.storage.CleanerPref;

import app.util3.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoostWorker extends CleanViewModel {

    public final AppManagerTag boostState = new AppManagerTag(ServiceFactory.appListerB);
    public boolean boostRunning;

    @Override
    public final Object runScan(Continuation continuation) {
        // The time is written before the refresh, so the stored value is when the scan began, not
        // when it finished.
        recordBoostTime(System.currentTimeMillis());
        String toolsTitle = NotificationService.Companion.getNotificationToolsTitle();
        CleanerApp app = CleanerApp.instance;
        f_2.f(app);
        AppRefresher.refresh(app, null);
        return Boolean.TRUE;
    }

    @Override
    public Object runClean(Continuation continuation) {
        return c_2.D(continuation, DefaultSettings.background, new Connection(BoostWorker.this, null));
    }

    /** The confirm button of the scan result starts the boost. */
    public final void reload() {
        startClean();
    }

    public void recordBoostTime(long currentTimeMillis) {
        CleanerPref.INSTANCE.setLastBoostTime(currentTimeMillis);
    }

    public final void removeWhitelistedItems() {
        l0_2 mutaResult = this.mutableResult;
        List list = (List) mutaResult.d();
        // A null list means there is no result yet, and nothing is written back.
        if (list != null) {
            List<String> boostWhiteList = CleanerPref.INSTANCE.getBoostWhiteList();
            Iterable items = (Iterable) list;
            Collection independentcollection = new ArrayList();
            for (Object obj : items) {
                Object pkgName = obj;
                // Example: with white list [a] and items a and b, only b is kept, and the kept
                // items stay in their original order.
                if (!boostWhiteList.contains(((AppInfo) pkgName).pkgName)) {
                    independentcollection.add(pkgName);
                }
            }
            // A new ArrayList is always passed to k(), even when nothing was removed.
            mutaResult.k(independentcollection);
        }
    }
}
