/*
 * Sends both submitted and edited search text into the white-list screen's view model and returns
 * true, so the search view treats each event as handled.
 */
package handlers;

import androidx.appcompat.widget.SearchView;

import com.velvonor.cleaner.biz.white_list.WhiteListEditActivity;

/**
 * Search-box listener; kind 2 filters the white-list screen's apps by the typed text.
 */
public final class NotificationChartViewModel implements SearchView.OnQueryTextListener {
    public final Object owner;
    public final int kind;

    public NotificationChartViewModel(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        filter(query);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filter(newText);
        return true;
    }

    private void filter(String text) {
        WhiteListEditActivity activity = (WhiteListEditActivity) owner;
        // Casts the owner to the white-list activity and passes the text to j of its allApps, with
        // a null query passed on as an empty string.
        activity.getViewModel().allApps.j(text == null ? "" : text);
    }
}
