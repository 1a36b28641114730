/*
 * Junk entry for an APK file found on storage. It holds the file's version name and version code
 * next to the version code of the installed package. The title joins the version with a localized
 * comparison verdict, and the summary is the app name.
 */
package junk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import strings.ResStrings;

public final class ApkItem extends AppItem {
    public final String versionName;
    public final long apkVersion;
    public final long installedVersion;

    public ApkItem(long j10, String pkgName, String appName, String filePath, long j11, String versionName2, long j12, ApplicationInfo applicationInfo) {
        super(JunkType.APK_FILE, applicationInfo, j10, pkgName, appName, filePath);
        this.apkVersion = j11;
        this.versionName = versionName2;
        this.installedVersion = j12;
    }

    @Override
    public final String getSummary() {
        return this.appName;
    }

    @Override
    public final String getTitle() {
        String vName = this.versionName;
        // A null or empty version name marks the file as damaged, and the version comparison is
        // skipped.
        if (vName == null || vName.length() == 0) {
            CleanerApp context = CleanerApp.instance;
            return ResStrings.getString(CleanerApp.instance, R.string.damaged, "CleanerApp.get().getString(R.string.damaged)");
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(vName);
        sb2.append('(');
        sb2.append(this.apkVersion);
        sb2.append("), ");
        long j10 = this.apkVersion;
        long j11 = this.installedVersion;
        Context appContext = CleanerApp.instance;
        i8.f_2.f(appContext);
        // The checks run in this order: a negative APK code means damaged, a negative installed
        // code means not installed, and then the codes are compared; e.g. APK 12 with installed 10
        // gives the new-version text, installed 12 gives current and installed 15 gives old.
        String string2 = j10 < 0 ? appContext.getString(R.string.damaged) : j11 < 0 ? appContext.getString(R.string.apk_compare_not_installed) : j11 < j10 ? appContext.getString(R.string.apk_compare_new_version) : j11 == j10 ? appContext.getString(R.string.apk_compare_current_version) : appContext.getString(R.string.apk_compare_old_version);
        i8.f_2.h(string2, "when {\n        versionCo…ompare_old_version)\n    }");
        sb2.append(string2);
        return sb2.toString();
    }
}
