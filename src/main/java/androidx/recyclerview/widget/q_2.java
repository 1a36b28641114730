/*
 * Keeps the fragment's sticky section header in step with the hide list as it scrolls. Each scroll
 * finds the first visible row and walks back to the nearest section row. The header then shows
 * that section's name and switch state, and slides up when the next row is a section reaching into
 * it. It hides when there is no linear layout manager, no items, or no section at or above the
 * row.
 */
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

import com.velvonor.cleaner.R;

import notification.hide.edit.AppListItem;
import notification.hide.edit.AppListSection;
import notification.hide.edit.NotificationAppAdapter;
import notification.hide.edit.NotificationHidePkgEditFragment;

/**
 * Scroll listener; kind 1 keeps the hide list's sticky header on the section of the topmost row:
 * its name and switch, pushed up while the next section's header reaches it.
 */
public final class q_2 extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public q_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        NotificationHidePkgEditFragment fragment = (NotificationHidePkgEditFragment) owner;
        NotificationAppAdapter adapter = fragment.adapter;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter.items.isEmpty()) {
            fragment.stickyHeader.setVisibility(android.view.View.GONE);
            return;
        }
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        // NO_POSITION (-1) means no row is laid out, so row 0 is used instead.
        if (first < 0) {
            first = 0;
        }
        AppListSection section = null;
        // The start is clamped to the last index so that a position past the end of the list
        // cannot throw.
        for (int i = Math.min(first, adapter.items.size() - 1); i >= 0; i--) {
            AppListItem item = adapter.items.get(i);
            if (item instanceof AppListSection) {
                section = (AppListSection) item;
                break;
            }
        }
        fragment.stickyHeader.setVisibility(section == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (section == null) {
            return;
        }
        // The name is reset only when the section changes, but the switch follows checked on every
        // scroll.
        if (section != fragment.dividerItem) {
            fragment.dividerItem = section;
            fragment.stickyHeaderName.setText(section.type == 3 ? R.string.system_apps : R.string.user_apps);
        }
        fragment.stickyHeaderSwitch.setChecked(section.checked);
        // The next section's header pushes the sticky one up as it reaches the top.
        float offset = 0f;
        int next = first + 1;
        if (next < adapter.items.size() && adapter.items.get(next) instanceof AppListSection) {
            android.view.View nextView = layoutManager.findViewByPosition(next);
            if (nextView != null && nextView.getTop() < fragment.stickyHeader.getHeight()) {
                // With a 48 px header and the next header's top at 30 px, the offset is -18; at 48
                // or more it stays 0.
                offset = nextView.getTop() - fragment.stickyHeader.getHeight();
            }
        }
        fragment.stickyHeader.setTranslationY(offset);
    }
}
