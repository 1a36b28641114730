package appanalyze;

import android.view.View;

import com.velvonor.lib.appinfo.AppInfoActivity;
import com.velvonor.lib.appinfo.NewInstalledAppAnalyzeActivity;

import app.util3.CommonUtils;

/**
 * The new-app report's buttons: kind 0 opens the app's details, kind 1 its system settings, where
 * its permissions are managed.
 */
public final class InfoClickListener implements View.OnClickListener {
    public final NewInstalledAppAnalyzeActivity activity;
    public final int kind;

    public InfoClickListener(NewInstalledAppAnalyzeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            AppInfoActivity.start(activity, activity.pkgName, -1);
        } else {
            CommonUtils.openAppDetails(activity, activity.pkgName, true);
        }
    }
}
