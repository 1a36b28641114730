/*
 * Serves a single row that switches layout by showEnded: view type 0 inflates the loading row,
 * whose binding calls loadMore, and type 1 inflates the end row, whose binding does nothing. The
 * RecyclerView reference is held only between attach and detach, so it is null whenever the
 * adapter is not attached.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import kotlin.jvm.functions.Function0;

/**
 * The footer row of a paged list: a loading row that asks for the next page (loadMore) when it is
 * shown, or, once showEnded is set, an end-of-list row.
 */
public final class DispatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function0 loadMore;
    public boolean showEnded;
    public RecyclerView recyclerView;

    public DispatchingAdapter(Function0 loadMore) {
        this.loadMore = loadMore;
    }

    @Override
    public final int getItemCount() {
        // There is always exactly one row, whatever showEnded is.
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // RecyclerView reads the type only when it creates or rebinds the row, so changing
        // showEnded shows the other layout only after the row is refreshed.
        return showEnded ? 1 : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.list_end_item : R.layout.list_loading_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // loadMore runs on every bind of the loading row, so a rebind while showEnded is false
        // asks for the next page again.
        if (!showEnded) {
            loadMore.invoke();
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
