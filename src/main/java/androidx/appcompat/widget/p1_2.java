package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

/**
 * The "which apps" spinners (0 user apps, 1 system apps, 2 all apps). Kind 2: the app manager
 * shows that list (a running search is run again on it). Kind 3: the apps analysis runs again for
 * the chosen apps when the choice changes.
 */
public final class p1_2 implements AdapterView.OnItemSelectedListener {
    public final Object target;
    public final int kind;

    public p1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 2) {
            AppManagerActivity activity = (AppManagerActivity) target;
            if (activity.getFilterType() == position) {
                return;
            }
            activity.setFilterType(position);
            if (activity.getSearching()) {
                AppManagerActivity.searchApps(activity, activity.getSearchView().getQuery().toString());
            } else {
                activity.getAdapter().notifyDataSetChanged();
                activity.updateAppsCount();
            }
        } else {
            AppsAnalyzeActivity activity = (AppsAnalyzeActivity) target;
            if (activity.analyzeType == position) {
                return;
            }
            activity.analyzeType = position;
            activity.loadingContainer.setVisibility(View.VISIBLE);
            activity.loadData();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
