/*
 * Picks installed apps that a cleaner may act on and wraps them as AppInfo records.
 * listCleanableApps and collectCleanCandidates gather package names, from the installed-apps list
 * in debug mode or otherwise from numeric /proc entries. Each name then passes through isExcluded.
 * That method drops this app, UIDs below 10000, names matched against three prefixes, apps with no
 * launch intent and, when asked, the boost whitelist. addAppInfo turns the remaining names into
 * AppInfo and skips names that fail. loadAppInfos does the same for a given list but lets the
 * first failure escape.
 */
package app.cleaner.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import config.DebugConfig;
import app.info.AppInfo;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.CleanerPref;

import fd.j_2;
import fd.n_2;
import fd.p_2;

import app.util3.f_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vd.i_2;

import y9.a_2;
import y9.b_2;

public final class AppLister {
    public final Context context;
    /**
     * Fetched once at construction; isExcluded consults it only when its third argument is true.
     */
    public final List boostWhiteList;
    /**
     * Used by isExcluded for launch-intent checks; the other methods fetch their own
     * PackageManager from context.
     */
    public final PackageManager packageManager;

    public AppLister(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.boostWhiteList = CleanerPref.INSTANCE.getBoostWhiteList();
    }

    /**
     * A failure for one package is printed and skipped, so one bad name never aborts the list. i
     * and i2 fill the first two AppInfo fields; callers pass -1 for both, or values taken from a
     * process entry.
     */
    public static final void addAppInfo(PackageManager packageManager, ArrayList arrayList2, String str, int i, int i2) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
            String obj = applicationInfo.loadLabel(packageManager).toString();
            AppInfo appInfo = new AppInfo(i, i2, -1L, obj, str, applicationInfo, null, 192);
            arrayList2.add(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ArrayList listCleanableApps() {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        List installedApps;
        try {
            installedApps = packageManager.getInstalledApplications(0);
        } catch (Exception e) {
            e.printStackTrace();
            // If the query throws, the stack trace is printed and p_2.c is iterated in its place.
            installedApps = p_2.c;
        }
        Iterable iterable = (Iterable) installedApps;
        ArrayList arrayList2 = new ArrayList();
        for (Object next : iterable) {
            // A null UID skips the UID test and false keeps whitelisted apps in, so only this app,
            // prefix matches and apps without a launch intent are dropped; the result holds
            // ApplicationInfo objects, not AppInfo.
            if (!isExcluded(((ApplicationInfo) next).packageName, null, false)) {
                arrayList2.add(next);
            }
        }
        return arrayList2;
    }

    public final List loadAppInfos(List list2) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = this.context.getPackageManager();
        Iterable iterable = (Iterable) list2;
        ArrayList arrayList2 = new ArrayList(j_2.G0(iterable, 10));
        for (String str : (Iterable<String>) iterable) {
            // Unlike addAppInfo, a NameNotFoundException for any name ends the whole call, so no
            // partial list is returned.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 0);
            String obj = applicationInfo.loadLabel(packageManager).toString();
            arrayList2.add(new AppInfo(0, 0, 0L, obj, str, applicationInfo, null, 71));
        }
        return n_2.T0(arrayList2);
    }

    public final ArrayList collectCleanCandidates() {
        ArrayList arrayList2 = new ArrayList();
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        String str = "com.example.cleaner";
        // z serves both as the whitelist flag for isExcluded and as a scratch flag below; it is
        // reset to true at the end of each pass, so every isExcluded call in this loop applies the
        // whitelist.
        boolean z = true;
        if (DebugConfig.debug) {
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
            for (ApplicationInfo applicationInfo : installedApplications) {
                String str2 = applicationInfo.packageName;
                if (!isExcluded(str2, null, z)) {
                    if (!f_2.b(applicationInfo.packageName, str)) {
                        // skip system apps (flag 0x1) and stopped apps (flag 0x200000)
                        if ((applicationInfo.flags & 1) != 0) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (!z) {
                            if ((applicationInfo.flags & 2097152) != 0) {
                                z = true;
                            } else {
                                z = false;
                            }
                            // Non-system, non-stopped apps are still skipped when they match one
                            // of three fixed package names.
                            if (!z && !f_2.b("com.example.launcher", applicationInfo.packageName) && !f_2.b("com.example.deviceinfo", applicationInfo.packageName) && !f_2.b("com.example.file.explorer", applicationInfo.packageName)) {
                                String str3 = applicationInfo.packageName;
                                // Both -1 arguments fill the first two AppInfo fields when no
                                // process entry is available.
                                addAppInfo(packageManager, arrayList2, str3, -1, -1);
                            }
                        }
                    }
                }
                str = "com.example.cleaner";
                z = true;
            }
        } else {
            ArrayList arrayList22 = new ArrayList();
            // Only directories whose names parse as integers are kept; each becomes a b_2 built
            // from that number, and entries whose constructor throws a_2 or IOException are
            // dropped silently.
            for (File file : new File("/proc").listFiles()) {
                if (file.isDirectory()) {
                    int parseInt;
                    try {
                        parseInt = Integer.parseInt(file.getName());
                    } catch (NumberFormatException ignored) {
                        continue;
                    }
                    try {
                        arrayList22.add(new b_2(parseInt));
                    } catch (a_2 | IOException ignored) {
                    }
                }
            }
            Iterator it = arrayList22.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                b_2 process = (b_2) next;
                // The part before the first colon is used, so an entry of "com.x:remote" is
                // checked and listed as "com.x".
                String str4 = process.c.split(":")[0];
                int uid = process.f;
                // The UID from the entry lets isExcluded drop anything below 10000; true applies
                // the boost whitelist.
                if (!isExcluded(str4, uid, true)) {
                    String str5 = process.c.split(":")[0];
                    // process.d and the UID become the first two AppInfo fields; a name with no
                    // matching package is skipped inside addAppInfo.
                    addAppInfo(packageManager, arrayList2, str5, process.d, uid);
                }
            }
        }
        return arrayList2;
    }

    public final boolean isExcluded(String str, Integer num, boolean z) {
        Context context = CleanerApp.instance;
        // This app never lists itself, whatever UID is passed.
        if (f_2.b(context.getPackageName(), str)) {
            return true;
        }
        // UIDs below 10000 belong to system processes
        if (num != null && num < 10000) {
            return true;
        }
        String str2 = "com.google";
        // A name that matches any of the three prefixes under i_2.W0 falls through to the final
        // return true.
        if (!i_2.W0(str, "com.android", false) && !i_2.W0(str, "android", false) && !i_2.W0(str, str2, false)) {
            // Packages with no launch intent are excluded before the whitelist is consulted.
            if (this.packageManager.getLaunchIntentForPackage(str) == null) {
                return true;
            }
            List list2 = this.boostWhiteList;
            // The whitelist only counts when z is true; callers passing false keep whitelisted
            // apps.
            if (z && list2.contains(str)) {
                return true;
            }
            return false;
        }
        return true;
    }
}
