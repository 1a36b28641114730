/*
 * Applies a single-package change from its database record to an AppListManager's apps list: kind
 * 0 appends the package, and any other kind replaces its entry. Both paths hold the apps lock
 * across the database read, the list change, posting an AppEventTask and starting a size pass.
 * Both do nothing when CleanerDatabaseHolder.loadAppInfo returns null.
 */
package app.packages;

import app.cleaner.misc2.ThreadUtils;

import app.util3.CommonUtils;
import app.util3.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppUpdateTask implements Runnable {
    public final int kind;
    public final AppListManager owner;
    public final String packageName;

    public AppUpdateTask(AppListManager owner, String pkg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.packageName = pkg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppListManager appListManager = owner;
                String pkg = packageName;
                Intrinsics.checkNotNullParameter(appListManager, "this$0");
                Intrinsics.checkNotNullParameter(pkg, "$pkg");
                // There is no check for an existing entry, so running kind 0 twice for one package
                // leaves two entries.
                synchronized (appListManager.apps) {
                    AppInfo app = CleanerDatabaseHolder.loadAppInfo(pkg);
                    if (app != null) {
                        appListManager.apps.add(app);
                        // Kind 2 makes the posted AppEventTask call onAppAdded.
                        ThreadUtils.runOnMain(new AppEventTask(appListManager, app, 2));
                        // loadAppInfo gives no size: it is measured as at the first load.
                        appListManager.loadIfNeeded();
                    }
                }
                break;
            default:
                replaceApp();
                break;
        }
    }

    private void replaceApp() {
        AppListManager appListManager = owner;
        String pkg = packageName;
        Intrinsics.checkNotNullParameter(appListManager, "this$0");
        Intrinsics.checkNotNullParameter(pkg, "$pkg");
        synchronized (appListManager.apps) {
            ArrayList target = appListManager.apps;
            Iterator listIterator = target.iterator();
            AppInfo oldApp = null;
            // Finds the first entry with this package name; oldApp stays null when there is none.
            while (true) {
                if (!listIterator.hasNext()) {
                    break;
                }
                Object o = listIterator.next();
                if (Intrinsics.areEqual(((AppInfo) o).packageName, pkg)) {
                    oldApp = (AppInfo) o;
                    break;
                }
            }
            AppInfo newApp = CleanerDatabaseHolder.loadAppInfo(pkg);
            if (newApp != null) {
                if (target instanceof KMappedMarker && !(target instanceof KMutableCollection)) {
                    CommonUtils.throwClassCastException(target, "kotlin.collections.MutableCollection");
                    throw null;
                }
                // With oldApp null the new app is only appended. In every case the new entry goes
                // to the end, so a replaced app changes position in the list.
                target.remove(oldApp);
                target.add(newApp);
                // The two-argument constructor sets kind 1, so listeners get onAppChanged with a
                // one-element list.
                ThreadUtils.runOnMain(new AppEventTask(newApp, appListManager));
                // loadAppInfo gives no size: it is measured as after an add.
                appListManager.loadIfNeeded();
            }
        }
    }
}
