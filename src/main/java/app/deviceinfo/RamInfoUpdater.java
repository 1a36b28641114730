/*
 * Shows RAM usage on the device info screen: run finds the cached ram_info progress view, sets its
 * progress from the percentage and its summary from used and total bytes shown in MB, and does
 * nothing if the view is missing.
 */
package app.deviceinfo;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.device_info.ProgressInfoView;

import java.util.Arrays;

public final class RamInfoUpdater implements Runnable {
    public final DeviceInfoActivity activity;
    public final float percent;
    public final long usedBytes;
    public final long totalBytes;

    public RamInfoUpdater(DeviceInfoActivity activity, float percent, long usedBytes, long totalBytes) {
        this.activity = activity;

        this.percent = percent;
        this.usedBytes = usedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        int i = DeviceInfoActivity.NO_FLAGS;
        DeviceInfoActivity activity = this.activity;
        i8.f_2.i(activity, "this$0");
        ProgressInfoView progressInfoView = (ProgressInfoView) activity.findCachedView(R.id.ram_info);
        if (progressInfoView == null) {
            return;
        }
        // The cast truncates, so 62.5 percent shows as 62.
        progressInfoView.setProgress((int) this.percent);
        // Bytes are divided by 1024 twice with long division, so 5,368,709,120 used bytes show as
        // 5120.
        String format = String.format(activity.getString(R.string.storage_summary_template_mb), Arrays.copyOf(new Object[]{Integer.valueOf((int) ((((this.usedBytes / 1024) / 1024) / 1))), Integer.valueOf((int) ((((this.totalBytes / 1024) / 1024) / 1))), }, 2));
        i8.f_2.h(format, "format(format, *args)");
        progressInfoView.setSummary(format);
    }
}
