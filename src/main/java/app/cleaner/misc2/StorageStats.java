/*
 * Reads the external storage volume through StatFs and keeps its available, total and used size in
 * gigabytes of 1024^3 bytes, plus the used share as a whole percentage. The fields hold 0 until
 * refresh runs, and each call overwrites them in place.
 */
package app.cleaner.misc2;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.util3.Intrinsics;

public final class StorageStats {
    public double availableGb;
    public final Context context;
    public String path;
    public double totalGb;
    public double usedGb;
    public double usedPercent;

    public StorageStats(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Only the application context is kept, so holding this object does not keep an Activity
        // alive.
        this.context = applicationContext;
    }

    public final void refresh() {
        StatFs statFs;
        long totalBytes;
        long blockSize;
        long availableBlocks;
        try {
            this.path = Environment.getExternalStorageDirectory().getPath();
            statFs = new StatFs(this.path);
            double availableBytes = (double) statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            double unit = (double) 1024;
            this.availableGb = availableBytes / unit / unit / unit;
            // For example, 15,000,000 blocks of 4096 bytes give 61,440,000,000 bytes, about 57.22
            // GB.
            this.totalGb = (double) statFs.getBlockSizeLong() * statFs.getBlockCountLong() / unit / unit / unit;
            this.usedGb = this.totalGb - this.availableGb;
            totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            blockSize = statFs.getBlockSizeLong();
            availableBlocks = statFs.getAvailableBlocksLong();
        } catch (Exception e) {
            // If reading the path or StatFs throws, refresh returns here and usedPercent is not
            // updated.
            return;
        }

        // Long division truncates the result. With 5,000,000 of those blocks free, 10,000,000 are
        // used, and 4,096,000,000,000 / 61,440,000,000 gives 66, not 66.67. A volume reporting
        // zero blocks makes the division throw ArithmeticException, which is caught, so
        // usedPercent keeps its old value.
        long usedScaled = (totalBytes - blockSize * availableBlocks) * 100;
        try {
            // Whole-number percentage of the used space
            this.usedPercent = usedScaled / (statFs.getBlockSizeLong() * statFs.getBlockCountLong());
        } catch (Exception e) {
        }
    }

}
