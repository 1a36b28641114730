package app.installer;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Source ids map to installer package names. Id 5 has no entry, so a lookup returns null.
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
