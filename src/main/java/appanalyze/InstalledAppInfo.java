/*
 * Builds the summary card of a newly installed app from a ReportHolder. from reads the plain
 * fields from the general section in slot 0. It reads permissions from the requested-permissions
 * section in slot 9, keeping only names the PackageManager knows and rates as dangerous. Each kept
 * permission becomes a PermissionItem with the report's grant status, the system description (or
 * the report's detail when there is none) and the system label.
 */
package appanalyze;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;

import appinfo.AppInfoSection;
import appinfo.PermissionItem;
import appinfo.RequestedPermissionsTab;
import appinfo.RequiredPermissionItem;
import reports.ReportHolder;

/**
 * The summary card of a newly installed app, taken from its report: name, icon, package,
 * version, APK size, target API, native libraries, and the requested permissions that are
 * dangerous (runtime) ones.
 */
public final class InstalledAppInfo {
    public String appName;
    public Drawable icon;
    public String packageName;
    public String versionName;
    public String apkSize;
    public int targetApi;
    public String nativeLibs;
    /**
     * Filled only by from, in the order the report lists the requested permissions; stays empty
     * when slot 9 is missing or no requested permission is dangerous.
     */
    public final ArrayList<PermissionItem> sensitivePermissions = new ArrayList<>();

    /** Null when the report has no general section (the package could not be read). */
    public static InstalledAppInfo from(Context context, ReportHolder report) {
        AppInfoSection section = (AppInfoSection) report.getSection(0);
        if (section == null) {
            return null;
        }
        InstalledAppInfo info = new InstalledAppInfo();
        info.appName = section.name;
        info.icon = section.icon;
        info.packageName = section.packageName;
        info.versionName = section.version;
        info.apkSize = section.activityClass;
        info.targetApi = section.targetSdkVersion;
        // nativeLibs is the empty string, not null, when the section's hasIcon flag is false, so
        // it can be shown without a null check.
        info.nativeLibs = section.hasIcon ? section.flags : "";
        RequestedPermissionsTab requested = (RequestedPermissionsTab) report.getSection(9);
        if (requested != null && requested.items != null) {
            PackageManager packageManager = context.getPackageManager();
            for (Object o : requested.items) {
                RequiredPermissionItem item = (RequiredPermissionItem) o;
                PermissionInfo permissionInfo;
                try {
                    // A name the device does not define throws NameNotFoundException; it is
                    // skipped so one unknown name does not lose the whole card.
                    permissionInfo = packageManager.getPermissionInfo(item.name, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // getProtection exists from Android P and returns the base level directly; older
                // releases only have protectionLevel, so its flag bits are masked off with
                // PROTECTION_MASK_BASE before the equality test below.
                int base = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? permissionInfo.getProtection()
                        : permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
                if (base != PermissionInfo.PROTECTION_DANGEROUS) {
                    continue;
                }
                PermissionItem permission = new PermissionItem(permissionInfo);
                permission.status = item.value;
                CharSequence description = permissionInfo.loadDescription(packageManager);
                // loadDescription may return null; the report's own detail text is used then.
                permission.note = description == null ? item.detail : description.toString();
                permission.tag = permissionInfo.loadLabel(packageManager).toString();
                info.sensitivePermissions.add(permission);
            }
        }
        return info;
    }
}
