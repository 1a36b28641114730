/*
 * Runs one database job for a package name, chosen by kind. Kind 0 adds a record for a package
 * that has none, saving its icon through IconCache.saveIcon first. Any other kind refreshes
 * residueSize on an existing record and stores it in the owning IconCache's map. That path may
 * also post an uninstall-junk notice on the main thread. Both paths return without writing when
 * the record state does not fit, and any exception, checked or not, is rethrown from run.
 */
package app.cleaner.apps;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.cleaner.misc2.ThreadUtils;
import app.packages.CleanerDatabaseHolder;
import app.storage.dao.AppInfo;
import app.storage.dao.CleanerDaoImpl;
import app.util2.Utils;
import app.util3.CommonUtils;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.biz.uninstallclean.UninstallJunkNotifier;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.storage.database.CleanerDataBase;

import ed.e_2;

import java.util.NoSuchElementException;

public final class PackageCleanTask implements Runnable {
    /**
     * 0 selects the add path in run; every other value selects the refresh path.
     */
    public final int kind;
    public final String pkgName;
    /**
     * Only the refresh path uses it, to cache the updated record.
     */
    public final IconCache owner;

    public PackageCleanTask(String str, IconCache owner, int i) {
        this.kind = i;
        this.pkgName = str;
        this.owner = owner;
    }

    public final void run() {
        try {
            int kind = this.kind;
            IconCache iconCache = this.owner;
            String str = this.pkgName;
            switch (kind) {
                case 0:
                    e_2 databaseLazy = CleanerDataBase.instanceLazy;
                    CleanerDaoImpl cleanerDao = CleanerDatabaseHolder.getInstance().getCleanerDao();
                    // A package that already has a record is left alone, so repeating this task
                    // adds no duplicate.
                    if (cleanerDao.getAppInfoByPackage(str).length == 0) {
                        Context context = CleanerApp.instance;
                        PackageManager packageManager = context.getPackageManager();
                        // An unknown package throws NameNotFoundException here, before any icon or
                        // row is written.
                        PackageItemInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
                        Drawable loadIcon = applicationInfo.loadIcon(packageManager);
                        // If saveIcon throws, insertAll is never reached.
                        IconCache.saveIcon(loadIcon, str);
                        cleanerDao.insertAll(Utils.listOf(new AppInfo(str, applicationInfo.loadLabel(packageManager).toString(), com.bumptech.glide.d_2.l())));
                        return;
                    }
                    return;
                default:
                    e_2 databaseLazy2 = CleanerDataBase.instanceLazy;
                    AppInfo[] appInfoArr = CleanerDatabaseHolder.getInstance().getCleanerDao().getAppInfoByPackage(str);
                    // Packages with no record end the task here without a notice.
                    if (!(appInfoArr.length == 0)) {
                        if (appInfoArr.length != 0) {
                            AppInfo record = appInfoArr[0];
                            e_2 cacheLazy = IconCache.cacheLazy;
                            record.residueSize = com.bumptech.glide.d_2.l();
                            // The row is updated before the map entry and notice, so both reflect
                            // the stored value.
                            CleanerDatabaseHolder.getInstance().getCleanerDao().updateAll(Utils.listOf(record));
                            iconCache.iconCache.put(str, record);
                            app.info.AppInfo item = record.toItem();
                            // The new residueSize is the size passed to the notifier.
                            long j = record.residueSize;
                            CleanerApp app = CleanerApp.instance;
                            // The notice is skipped entirely when the package com.example.launcher
                            // is installed.
                            if (!CommonUtils.isPackageInstalled(app, "com.example.launcher")) {
                                String str2 = item.pkgName;
                                // A blank package name or a preference that disallows it also
                                // suppresses the notice; otherwise UninstallJunkNotifier runs on
                                // the main thread with the name, label and size.
                                if (!TextUtils.isEmpty(str2) && CleanerPref.INSTANCE.getCanShowUninstallClean()) {
                                    ThreadUtils.runOnMain(new UninstallJunkNotifier(str2, item.name, j));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        throw new NoSuchElementException("Array is empty.");
                    }
                    return;
            }
        } catch (Throwable th) {
            // Exceptions such as NameNotFoundException leave run unchanged even though Runnable
            // declares none.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
