/*
 * Gathers device facts on whatever thread runs m and posts each result to the activity's UI thread
 * as its own Runnable, in this order: CPU frequency range with hardware and core count, RAM usage,
 * storage usage or a fallback runnable, two more DeviceInfoRunnable updates, and the installed
 * application list. b builds a fresh instance for the same activity, g chains b then m, and
 * DeviceUtils.loadDeviceInfo calls m directly with a null continuation.
 */
package app.deviceinfo;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.os.StatFs;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;

import app.cleaner.misc2.StorageInfo;

import app.jobs.TaskRunnable;

import app.tasks2.DispatchRunnable;

import app.time.TimeUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import nd.p_2;

import app.coroutine.d_2;

import xd.w_2;

public final class DeviceInfoLoader extends jd.f_2 implements p_2 {
    public final DeviceInfoActivity activity;

    public DeviceInfoLoader(DeviceInfoActivity activity, d_2 continuation) {
        super(2, continuation);
        this.activity = activity;

    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        // Each call yields a new instance holding only the activity, so no state carries over
        // between runs.
        return new DeviceInfoLoader(this.activity, continuation);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((DeviceInfoLoader) b((w_2) obj, (d_2) obj2)).m(ed.f_2.a);
    }

    @Override
    public final Object m(Object obj) {
        StorageInfo storageInfo;
        try {
            ha.a_2.K(obj);
            int flags = DeviceInfoActivity.NO_FLAGS;
            DeviceInfoActivity deviceInfoActivity = this.activity;
            deviceInfoActivity.getClass();
            DecimalFormat decimalFormat = DeviceUtils.decimalFormat;
            float minFreq = 0.0f;
            float maxFreq = 0.0f;
            // Per core, max and min frequencies are read from sysfs in kHz and divided by 1000 to
            // get MHz; core 0 seeds both values and later cores widen the range, while a core
            // whose files throw IOException is skipped.
            for (int i = 0; i < Runtime.getRuntime().availableProcessors(); i++) {
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq", "r");
                    try {
                        RandomAccessFile randomAccessFile2 = new RandomAccessFile("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_min_freq", "r");
                        try {
                            String readLine = randomAccessFile.readLine();
                            String readLine2 = randomAccessFile2.readLine();
                            float parseFloat = Float.parseFloat(readLine) / 1000.0f;
                            float parseFloat2 = Float.parseFloat(readLine2) / 1000.0f;
                            if (i == 0) {
                                minFreq = parseFloat2;
                                maxFreq = parseFloat;
                            } else {
                                maxFreq = Math.max(maxFreq, parseFloat);
                                minFreq = Math.min(minFreq, parseFloat2);
                            }
                            // The min file is closed before the max file; on failure any close
                            // error is attached as suppressed to the first exception.
                            randomAccessFile2.close();
                            randomAccessFile.close();
                        } catch (Throwable e) {
                            try {
                                randomAccessFile2.close();
                            } catch (Throwable e2) {
                                e.addSuppressed(e2);
                            }
                            throw e;
                        }
                    } catch (Throwable e3) {
                        try {
                            randomAccessFile.close();
                        } catch (Throwable e4) {
                            e3.addSuppressed(e4);
                        }
                        throw e3;
                    }
                } catch (IOException unused) {
                }
            }
            // Example: min 300000 kHz and max 2841600 kHz give "300 MHz  -  2842 MHz", since %.0f
            // rounds to whole megahertz.
            String str = String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(minFreq)}, 1)) + " MHz  -  " + String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Float.valueOf(maxFreq)}, 1)) + " MHz";
            String[] strArr = {deviceInfoActivity.getString(R.string.hardware)+": "+DeviceUtils.getHardware(), deviceInfoActivity.getString(R.string.cores)+": "+Runtime.getRuntime().availableProcessors()};
            deviceInfoActivity.runOnUiThread(new TaskRunnable(deviceInfoActivity, str, strArr[0], strArr[1], 3));
            ActivityManager.MemoryInfo memoryInfo = i8.f_2.s(deviceInfoActivity);
            long totalMem = memoryInfo.totalMem;
            // Used RAM is total minus available; 8 GiB total with 3 GiB available gives 5/8*100 =
            // 62.5 percent.
            long usedMem = totalMem - memoryInfo.availMem;
            deviceInfoActivity.runOnUiThread(new RamInfoUpdater(deviceInfoActivity, ((float) usedMem) / ((float) totalMem) * 100.0f, usedMem, totalMem));
            try {
                StatFs statFs = new StatFs(TimeUtils.path);
                double blockSizeLong = (double) statFs.getBlockSizeLong();
                double availableBlocksLong = (double) statFs.getAvailableBlocksLong();
                // Sizes are block size times block count divided by 1024 three times to reach GB;
                // 4096-byte blocks with 2,621,440 available give 10 GB.
                double availableKb = (blockSizeLong * availableBlocksLong) / 1024.0d;
                double unit = 1024;
                double availableGb = (availableKb / unit) / unit;
                double blockCountLong = (double) statFs.getBlockCountLong();
                double totalMb = ((blockSizeLong * blockCountLong) / unit) / unit;
                storageInfo = new StorageInfo(availableGb, totalMb / unit);
            } catch (Exception unused2) {
                storageInfo = null;
            }
            if (storageInfo == null) {
                deviceInfoActivity.runOnUiThread(new DeviceInfoRunnable(deviceInfoActivity, 1));
            } else {
                double available = storageInfo.available;
                // Used space stays in the same GB units as StorageInfo, e.g. 64 total and 16
                // available give 48 used and 75 percent.
                double used = storageInfo.total - available;
                deviceInfoActivity.runOnUiThread(new RomInfoUpdater(deviceInfoActivity, (used / storageInfo.total) * 100.0d, used, storageInfo));
            }
            deviceInfoActivity.runOnUiThread(new DeviceInfoRunnable(deviceInfoActivity, 0));
            deviceInfoActivity.runOnUiThread(new DeviceInfoRunnable(deviceInfoActivity, 2));
            try {
                // A failure listing installed applications is swallowed and m returns the same
                // value as on success, so the earlier updates stay posted.
                List<ApplicationInfo> installedApplications = deviceInfoActivity.getPackageManager().getInstalledApplications(0);
                i8.f_2.h(installedApplications, "packageManager.getInstalledApplications(0)");
                deviceInfoActivity.runOnUiThread(new DispatchRunnable(29, deviceInfoActivity, installedApplications));
                return ed.f_2.a;
            } catch (Exception unused3) {
                return ed.f_2.a;
            }
        } catch (Throwable e5) {
            // Any other throwable from the steps above propagates unchanged through rethrow,
            // without wrapping.
            throw rethrow(e5);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
