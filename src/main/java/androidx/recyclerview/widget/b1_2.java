package androidx.recyclerview.widget;

/**
 * A scroll listener of a RecyclerView whose two callbacks are a(newState, recyclerView) when the
 * scroll state changes and b(recyclerView, dx, dy) after a scroll.
 */
public abstract class b1_2 extends RecyclerView.OnScrollListener {
    public void a(int newState, RecyclerView recyclerView) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(newState, recyclerView);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
