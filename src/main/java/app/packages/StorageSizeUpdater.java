/*
 * Maps an AppInfo to a withSize copy whose storage size is looked up by package name, keeping the
 * old size when the map has none; PackageLoadTask hands it to replaceAll on the app list.
 */
package app.packages;

import app.util3.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

public final class StorageSizeUpdater implements UnaryOperator {
    public final Map storageSizes;

    public StorageSizeUpdater(LinkedHashMap storageSizes) {
        this.storageSizes = storageSizes;
    }

    @Override
    public final Object apply(Object object) {
        Map storageSizes = this.storageSizes;
        AppInfo info = (AppInfo) object;
        Intrinsics.checkNotNullParameter(storageSizes, "$storageSizeMap");
        Intrinsics.checkNotNullParameter(info, "it");
        // A stored null counts as missing.
        Long size = (Long) storageSizes.get(info.packageName);
        return AppInfo.withSize(info, size != null ? size.longValue() : info.storageSize);
    }
}
