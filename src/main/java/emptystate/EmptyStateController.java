package emptystate;

import android.view.View;

import com.velvonor.cleaner.R;

/**
 * Shows the screen's empty view (R.id.empty_view) instead of its list and header when the list is
 * empty.
 */
public final class EmptyStateController {
    public final View root;
    public final View list;
    public final View header;
    public final View emptyView;

    public EmptyStateController(View root, View list, View header) {
        this.root = root;
        this.list = list;
        this.header = header;
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    public final void setEmptyState(boolean empty) {
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        header.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
