/*
 * Turns each scanned .apk file into an ApkItem added to the inherited results list, comparing the
 * archive's version with any installed copy of the same package. A parsing failure never stops a
 * match: an unreadable archive still produces an item, with the file name as its label, an empty
 * package name and version text, and -1 for any unknown version. The item starts checked when its
 * own version is unknown or an installed version is at least as new.
 */
package app.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.util3.Intrinsics;

import com.velvonor.cleaner.CleanerApp;

import junk.ApkItem;

import config.DebugConfig;

import filetree.FileItem;

import java.util.ArrayList;

public final class ApkFileCleaner extends TrashMatcher {
    @Override
    public final boolean matches(FileItem apkFile) {
        // Directories and files without the .apk suffix return false and add nothing.
        if (apkFile.isFile) {
            String nodeName = apkFile.nodeName;
            Intrinsics.checkNotNullExpressionValue(nodeName, "file.nodeName");
            if (nodeName.endsWith(".apk")) {
                Context context = CleanerApp.instance;
                Intrinsics.checkNotNull(context);
                PackageManager pm = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(pm, "CleanerApp.get().packageManager");

                PackageInfo apkInfo = null;
                ApplicationInfo applicationInfo;
                try {
                    apkInfo = pm.getPackageArchiveInfo(apkFile.getPath(), 1);
                    if (apkInfo != null) {
                        // Pointing both source directories at the archive lets loadLabel read the
                        // label from the uninstalled file's resources.
                        apkInfo.applicationInfo.publicSourceDir = apkFile.getPath();
                        apkInfo.applicationInfo.sourceDir = apkFile.getPath();
                        applicationInfo = apkInfo.applicationInfo;
                    } else {
                        applicationInfo = null;
                    }
                } catch (Exception e) {
                    // If the failure comes after apkInfo is assigned, for example when its
                    // applicationInfo is null, apkInfo stays set while applicationInfo is null, so
                    // versions can still be read below.
                    applicationInfo = null;
                }

                long installedVersion;
                if (apkInfo != null) {
                    try {
                        PackageInfo packageInfo = pm.getPackageInfo(apkInfo.packageName, 1);
                        Intrinsics.checkNotNullExpressionValue(packageInfo, "pm.getPackageInfo(\n     \u2026IES\n                    )");
                        installedVersion = DebugConfig.longVersionCodeSupported
                                ? packageInfo.getLongVersionCode()
                                : packageInfo.versionCode;
                    } catch (Exception e) {
                        // A package that is not installed makes getPackageInfo throw, which is
                        // recorded as -1.
                        installedVersion = -1L;
                    }
                } else {
                    installedVersion = -1L;
                }

                ArrayList results = this.results;
                long size = apkFile.size;
                String path = apkFile.getPath();
                CharSequence label;
                String appName;
                // Falls back to the file name, such as app-release.apk, when no label can be
                // loaded.
                if (applicationInfo == null || (label = applicationInfo.loadLabel(pm)) == null
                        || (appName = label.toString()) == null) {
                    appName = nodeName;
                }
                String packageName = applicationInfo != null ? applicationInfo.packageName : null;
                if (packageName == null) {
                    packageName = "";
                }
                long apkVersion = apkInfo != null
                        ? (DebugConfig.longVersionCodeSupported
                        ? apkInfo.getLongVersionCode()
                        : (long) apkInfo.versionCode)
                        : -1L;
                String packageVersion = apkInfo != null ? apkInfo.versionName : null;
                if (packageVersion == null) {
                    packageVersion = "";
                }

                Intrinsics.checkNotNullExpressionValue(path, "path");
                ApkItem item = new ApkItem(
                        size,
                        packageName,
                        appName,
                        path,
                        apkVersion,
                        packageVersion,
                        installedVersion,
                        applicationInfo
                );

                // checked when the apk version is unknown or an equal or newer version is installed
                boolean checked = false;
                // Trace: apkVersion 5 with installedVersion 7 or 5 is checked; with 3 or -1 (not
                // installed) it is unchecked; apkVersion -1 is checked whatever is installed.
                if (item.apkVersion >= 0L) {
                    if (item.installedVersion >= 0L && item.installedVersion >= item.apkVersion) {
                        checked = true;
                    }
                } else {
                    checked = true;
                }

                item.checked = checked;
                results.add(item);
                // True is returned for every .apk file, even when nothing could be parsed from it.
                return true;
            }
        }

        return false;
    }
}
