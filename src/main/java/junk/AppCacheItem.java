/*
 * Junk entry for one app's cache, typed APP_CACHE; the description passed in becomes the AppItem
 * title and decides icon loading.
 */
package junk;

import android.content.pm.ApplicationInfo;

public final class AppCacheItem extends AppItem {
    public AppCacheItem(long size, ApplicationInfo appInfo, String description, String appName, String path) {
        super(JunkType.APP_CACHE, appInfo, size, description, appName, path);
        i8.f_2.i(appName, "appName");
        i8.f_2.i(path, "path");
    }

}
