package app.apps.list;

import androidx.appcompat.widget.SearchView;

import notification.hide.edit.NotificationHidePkgEditFragment;

/**
 * The search box of the notification-hider app list (kind 1): each text change filters the list
 * again by label.
 */
public final class SearchTextListener implements SearchView.OnQueryTextListener {
    public final NotificationHidePkgEditFragment fragment;
    public final int kind;

    public SearchTextListener(NotificationHidePkgEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.setSearchQuery(newText);
        fragment.updateList();
        return true;
    }
}
