/*
 * Looks up PackageManager.getPackageSizeInfo(String, IPackageStatsObserver) by reflection once per
 * instance, and holds a shared AppManagerTag built from ServiceFactory.packageSizeQuery.
 */
package app.cleaner.misc2;

import android.content.pm.PackageManager;

import java.lang.reflect.Method;

import app.packages.ServiceFactory;
import android.content.pm.IPackageStatsObserver;
import core.AppManagerTag;

public final class PackageSizeQuery {
    public static final AppManagerTag scope;
    public final Method getPackageSizeInfoMethod;

    static {
        ServiceFactory factory = ServiceFactory.packageSizeQuery;
        scope = new AppManagerTag(factory);
    }

    public PackageSizeQuery() {
        Method method = null;
        try {
            method = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // The field is null when the lookup fails, so code invoking it has to check for null
        // first.
        this.getPackageSizeInfoMethod = method;
    }
}
