package ui.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a fast scroller serves, and where its popup text comes from (null: the adapter, if it
 * provides popup text).
 */
public final class RecyclerViewHelper {
    public final RecyclerView recyclerView;
    public final PopupTextProvider popupTextProvider;

    public RecyclerViewHelper(RecyclerView recyclerView, PopupTextProvider popupTextProvider) {
        this.recyclerView = recyclerView;
        this.popupTextProvider = popupTextProvider;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }
}
