package appmanager;

import com.velvonor.cleaner.biz.apps.AppManagerActivity;

import ads.AdView;
import ads.ResultListener;

/**
 * Native ad for the app manager list: the loaded view goes into the ad row (the activity's
 * emptyApp) and the list is redrawn. An ad that arrives after the screen is gone is released.
 */
public final class AdLoadListener extends ResultListener {
    public final AppManagerActivity activity;

    public AdLoadListener(AppManagerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AdView ad) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (activity.getLoadTask() != null) {
            activity.getLoadTask().destroy();
        }
        activity.setLoadTask(ad);
        activity.getEmptyApp().iconView = ad.adView();
        activity.getAdapter().notifyDataSetChanged();
    }
}
