package pkginfo;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The version code of a package: the long code (with its major part) from API 28, the int field
 * before.
 */
public final class PackageInfoUtils {
    private PackageInfoUtils() {
    }

    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }
}
