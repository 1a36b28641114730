/*
 * Carries a target object and an int into one Runnable and, by actionId, either passes a font-load
 * failure code to an AppLauncher or puts an AppsAnalyzeActivity into a loading state that shows 0
 * of value.
 */
package app.tasks2;

import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import launcher.AppLauncher;

public final class ProgressRunnable implements Runnable {
    public final int actionId;
    public final int value;
    public final Object target;

    /**
     * Arguments come in the order target, value, actionId, unlike the field order; swapping value
     * and actionId at a call site still compiles but runs another branch.
     */
    public ProgressRunnable(Object target, int value, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        int value = this.value;
        Object target = this.target;
        switch (actionId) {
            case 0:
                ((AppLauncher) target).onTypefaceFailed(value);
                return;
            default:
                // Any actionId other than 0 lands here. The helper is dropped, the list is
                // refreshed, the loading container is shown (0 is View.VISIBLE) and the counter is
                // reset; for example, value 42 shows "0/42".
                AppsAnalyzeActivity appsAnalyzeActivity = (AppsAnalyzeActivity) target;
                appsAnalyzeActivity.helper = null;
                appsAnalyzeActivity.adapter.notifyDataSetChanged();
                appsAnalyzeActivity.loadingContainer.setVisibility(0);
                appsAnalyzeActivity.progressText.setText("0/" + value);
                return;
        }
    }
}
