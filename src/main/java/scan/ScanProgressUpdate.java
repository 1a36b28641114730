package scan;

import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

/**
 * Shows how many apps the apps analysis has done, as "done/total".
 */
public final class ScanProgressUpdate implements Runnable {
    public final AppsAnalyzeActivity activity;
    public final int done;
    public final int total;

    public ScanProgressUpdate(AppsAnalyzeActivity activity, int done, int total) {
        this.activity = activity;
        this.done = done;
        this.total = total;
    }

    @Override
    public void run() {
        activity.progressText.setText(done + "/" + total);
    }
}
