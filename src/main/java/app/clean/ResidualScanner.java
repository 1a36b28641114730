package app.clean;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velvonor.cleaner.CleanerApp;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.apps.IconCache;
import app.packages.CleanerDatabaseHolder;
import app.storage.dao.AppInfo;

import junk.JunkType;
import junk.ResidueItem;

/**
 * Lists the leftovers of uninstalled apps: the stored app records with a residue size whose
 * package is no longer installed. Each one is also put into the icon cache's record map, where
 * cleaning it removes it again.
 */
public final class ResidualScanner extends JunkScanner {

    @Override
    public final List scan() {
        Context context = CleanerApp.instance;
        PackageManager pm = context.getPackageManager();
        IconCache iconCache = com.bumptech.glide.d_2.p();
        AppInfo[] records = CleanerDatabaseHolder.getDatabase().appInfoDao().getAllAppInfo();
        ArrayList items = new ArrayList();
        for (AppInfo record : records) {
            if (cancelled) {
                return new ArrayList();
            }
            if (record.residueSize <= 0L || isInstalled(pm, record.packageName)) {
                continue;
            }
            synchronized (iconCache.iconCache) {
                iconCache.iconCache.put(record.packageName, record);
            }
            items.add(new ResidueItem(record.toItem(), record.residueSize));
            addSize(record.residueSize);
        }
        ArrayList groups = new ArrayList();
        TrashScanner.addGroup(groups, JunkType.APP_RESIDUE, items);
        return groups;
    }

    private static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
