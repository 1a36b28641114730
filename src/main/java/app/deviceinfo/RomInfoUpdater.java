/*
 * Shows storage usage on the device info screen: run finds the cached rom_info progress view, sets
 * its progress from the truncated percentage, and fills the storage summary template with used and
 * total GB as doubles; nothing happens if the view is missing.
 */
package app.deviceinfo;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;
import com.velvonor.cleaner.biz.device_info.ProgressInfoView;

import app.cleaner.misc2.StorageInfo;

public final class RomInfoUpdater implements Runnable {
    public final DeviceInfoActivity activity;
    public final double percent;
    /**
     * Used space in GB, computed by the loader as total minus available.
     */
    public final double usedGb;
    public final StorageInfo storage;

    public RomInfoUpdater(DeviceInfoActivity activity, double percent, double usedGb, StorageInfo storageInfo) {
        this.activity = activity;

        this.percent = percent;
        this.usedGb = usedGb;
        this.storage = storageInfo;
    }

    @Override
    public final void run() {
        int i = DeviceInfoActivity.NO_FLAGS;
        DeviceInfoActivity activity = this.activity;
        i8.f_2.i(activity, "this$0");
        ProgressInfoView progressInfoView = (ProgressInfoView) activity.findCachedView(R.id.rom_info);
        if (progressInfoView == null) {
            return;
        }
        progressInfoView.setProgress((int) this.percent);
        progressInfoView.setSummary(activity.getString(R.string.storage_summary_template, Double.valueOf(this.usedGb), Double.valueOf(this.storage.total)));
    }
}
