/*
 * Keeps the shared list of installed apps and the listeners told about it. apps is guarded by
 * locking on the list itself, listeners by locking on the listener list, and the two flags by
 * locking on the manager. PackageLoadTask and AppUpdateTask change apps, while AppEventTask and
 * PackageLoadTask notify listeners.
 */
package app.packages;

import android.os.Looper;

import com.velvonor.cleaner.CleanerApp;

import app.cleaner.misc2.ThreadUtils;

import app.util3.CommonUtils;
import app.util3.Intrinsics;

import core.AppManagerTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppListManager {
    /**
     * Wraps ServiceFactory.listManager, whose create builds a new AppListManager.
     */
    public static final AppManagerTag instanceHolder = new AppManagerTag(ServiceFactory.listManager);

    public final ArrayList apps = new ArrayList();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean isLoaded;
    public boolean isLoadScheduled;

    public final AppInfo findApp(String pkg) {
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Iterator iterator;
        synchronized (apps) {
            // Scans a copy taken under the lock; the first package-name match wins, and otherwise
            // CleanerDatabaseHolder.loadAppInfo answers, possibly with null.
            iterator = new ArrayList(apps).iterator();
        }
        Object n;
        while (true) {
            if (!iterator.hasNext()) {
                n = null;
                break;
            }
            n = iterator.next();
            if (Intrinsics.areEqual(((AppInfo) n).packageName, pkg)) {
                break;
            }
        }
        AppInfo app = (AppInfo) n;
        return app == null ? CleanerDatabaseHolder.loadAppInfo(pkg) : app;
    }

    public final void scheduleLoad() {
        synchronized (this) {
            // Only the first call submits a kind 1 load; later calls return while the flag stays
            // set.
            if (this.isLoadScheduled) return;
            this.isLoadScheduled = true;
        }
        PackageLoadTask packageLoadTask = (new PackageLoadTask(this, 1));
        ThreadUtils.executor.submit(packageLoadTask);
    }

    public final void addListener(AppListListener ob) {
        Intrinsics.checkNotNullParameter(ob, "ob");
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("must call from main thread.");
        }
        boolean added;
        synchronized (listeners) {
            if (!listeners.contains(ob)) {
                listeners.add(ob);
                added = true;
            } else {
                added = false;
            }
        }
        if (!added) return;
        synchronized (this) {
            // A listener added after loading gets a copy of the current list at once, delivered
            // while the apps lock is held.
            if (!this.isLoaded) return;
        }
        synchronized (apps) {
            ob.onAppsLoaded(new ArrayList(apps));
        }
    }

    public final void loadIfNeeded() {
        CleanerApp a = CleanerApp.instance;
        CleanerApp c = CleanerApp.instance;
        Intrinsics.checkNotNull(c);
        // When CommonUtils.hasUsageStatsPermission is false nothing runs; otherwise each call
        // starts its own kind 0 size pass, with no check for one already running.
        if (!CommonUtils.hasUsageStatsPermission(c)) return;
        PackageLoadTask task;
        task = new PackageLoadTask(this, 0);
        ThreadUtils.runInBackground(task);
    }
}
