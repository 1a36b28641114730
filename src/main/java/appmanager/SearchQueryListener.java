/*
 * Sends both typed and submitted query text to AppManagerActivity.searchApps, so the list is
 * filtered on every keystroke as well as on submit.
 */
package appmanager;

import androidx.appcompat.widget.SearchView;

import com.velvonor.cleaner.biz.apps.AppManagerActivity;

/**
 * The app manager's search box: every text change searches the current list again (kind 0).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AppManagerActivity activity;
    public final int kind;

    public SearchQueryListener(AppManagerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A null query becomes "", so searchApps never receives null.
        AppManagerActivity.searchApps(activity, query == null ? "" : query);
        // Returning true marks the submit as handled, so SearchView takes no default action of its
        // own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        AppManagerActivity.searchApps(activity, newText == null ? "" : newText);
        return true;
    }
}
