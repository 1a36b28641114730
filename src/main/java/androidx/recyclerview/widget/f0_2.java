package androidx.recyclerview.widget;

/**
 * Shared list and ad setting of the analyzer cards: c is the ad mode (0 lets a Pro user skip the
 * scan screen's ad), and b prepares a card's file list for scrolling.
 */
public class f0_2 {
    public int c;

    public void b(RecyclerView list) {
        list.setVerticalScrollBarEnabled(true);
        list.setScrollBarStyle(RecyclerView.SCROLLBARS_INSIDE_OVERLAY);
    }
}
