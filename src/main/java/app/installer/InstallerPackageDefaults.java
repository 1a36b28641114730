package app.installer;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * The analysis's installer section: map holds, per installer package name ("system" for system
 * apps, null when none), the package names it installed, as the analysis fills it. The static
 * table of installer names by source id is built and read by nothing.
 */
public final class InstallerPackageDefaults implements AnalysisResult {

    public final HashMap map = new HashMap();

    static {
        // Installer package names by source id
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, "system");
        sparseArray.put(1, "com.android.vending");
        sparseArray.put(2, "com.amazon.venezia");
        sparseArray.put(3, "com.huawei.appmarket");
        sparseArray.put(4, "com.huawei.systemserver");
        sparseArray.put(6, "com.android.packageinstaller");
    }
}
