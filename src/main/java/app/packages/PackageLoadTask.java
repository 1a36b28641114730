/*
 * Runs the three stages of filling an AppListManager. Kind 1 builds an AppInfo for each installed
 * package, hands the list to DispatchRunnable and then asks for a size pass. Kind 0 is that size
 * pass: it rewrites each app in the list with a new storage size. Any other kind, posted by kind
 * 0, reports the result to listeners through onAppsUpdated.
 */
package app.packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velvonor.cleaner.CleanerApp;

import app.tasks2.DispatchRunnable;
import app.util3.Intrinsics;

import app.cleaner.misc2.ThreadUtils;

import kotlin.collections.CollectionsKt;

import app.emoji.LifecycleUtils;

import config.DebugConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PackageLoadTask implements Runnable {
    public final int kind;
    public final AppListManager owner;

    public PackageLoadTask(AppListManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppListManager owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                long startTime = System.currentTimeMillis();
                Context context = CleanerApp.instance;
                Intrinsics.checkNotNull(context);
                PackageManager pm = context.getPackageManager();
                // Reading the packages and filling the map happen outside the apps lock, so other
                // tasks can use the list during this part.
                List<PackageInfo> installedPackages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
                Intrinsics.checkNotNullExpressionValue(installedPackages, "pm.getInstalledPackages(…ageManager.GET_META_DATA)");
                int mapCapacity = LifecycleUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedPackages, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                // The map is sized from the package count but is never smaller than 16.
                LinkedHashMap<String, Long> storageSizeMap = new LinkedHashMap<String, Long>(mapCapacity);
                Iterator<PackageInfo> iterator = installedPackages.iterator();
                while (iterator.hasNext()) {
                    PackageInfo packageInfo = iterator.next();
                    String name = packageInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(name, "it.packageName");
                    // Each package name maps to the Long that c_2.k returns for it; this value
                    // becomes the app's storageSize below.
                    storageSizeMap.put(name, com.bumptech.glide.c_2.k(name, packageInfo.applicationInfo));
                }
                Intrinsics.checkNotNullParameter("usedTime=" + (System.currentTimeMillis() - startTime), "msg");
                synchronized (owner.apps) {
                    // Both branches give the same list in the same order: each entry becomes a
                    // withSize copy carrying its package's mapped size, or its old size when the
                    // package has no entry. With apps [A size 5, B size 7] and map {A: 12}, the
                    // result is [A size 12, B size 7].
                    if (DebugConfig.useReplaceAll) {
                        owner.apps.replaceAll(new StorageSizeUpdater(storageSizeMap));
                    } else {
                        ArrayList apps = owner.apps;
                        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));

                        Iterator apps_iterator = apps.iterator();
                        while (apps_iterator.hasNext()) {
                            AppInfo next = (AppInfo) apps_iterator.next();
                            Long size = storageSizeMap.get(next.packageName);
                            updated.add(AppInfo.withSize(next, size != null ? size.longValue() : next.storageSize));
                        }
                        // Cleared and refilled under the same lock, so findApp never sees a
                        // half-rewritten list.
                        owner.apps.clear();
                        owner.apps.addAll(updated);
                    }
                }
                // Runs only after the list is rewritten, so listeners see the new sizes.
                ThreadUtils.runOnMain(new PackageLoadTask(owner, 2));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Context context = CleanerApp.instance;
                Intrinsics.checkNotNull(context);
                PackageManager packageManager = context.getPackageManager();
                ArrayList appList = new ArrayList();
                List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
                Intrinsics.checkNotNullExpressionValue(packages, "pm.getInstalledPackages(…ageManager.GET_META_DATA)");
                for (PackageInfo packageInfo : packages) {
                    // Null entries are skipped; createAppInfo gets false as its third argument.
                    if (packageInfo == null) continue;
                    appList.add(CleanerDatabaseHolder.createAppInfo(packageManager, packageInfo, false));
                }
                // Posts the new list with code 17, then starts a size pass through loadIfNeeded,
                // which does nothing without the permission it checks.
                ThreadUtils.runOnMain(new DispatchRunnable(17, owner, appList));
                owner.loadIfNeeded();
                break;
            }
            default:
                notifyUpdated(owner);
                break;
        }
    }

    private void notifyUpdated(AppListManager owner) {
        List unmodifiableList;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        synchronized (owner.apps) {
            // A copy of apps is taken under the lock, so later changes to apps do not show
            // through it.
            unmodifiableList = Collections.unmodifiableList(new ArrayList(owner.apps));
        }
        // Every listener gets the same read-only list, so a listener that tries to change it gets
        // UnsupportedOperationException.
        synchronized (owner.listeners) {
            for (AppListListener appListListener : (CopyOnWriteArrayList<AppListListener>) owner.listeners) {
                Intrinsics.checkNotNullExpressionValue(unmodifiableList, "updatedApps");
                appListListener.onAppsUpdated(unmodifiableList);
            }
        }
    }
}
