/*
 * A footer adapter that shows one loading row while hasMore is true and no row otherwise. Binding
 * that row runs the loader, so each bind of the footer requests more data.
 */
package notification.hidehistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import app.util3.f_2;

public final class LoadingMoreAdapter extends RecyclerView.Adapter {
    /**
     * Starts true so the footer row exists, and triggers a load when bound, before any result has
     * set it.
     */
    public boolean hasMore;
    public final nd.a_2 loader;

    public LoadingMoreAdapter(RefreshLambda loader) {
        this.loader = loader;
        this.hasMore = true;
    }

    @Override
    public final int getItemCount() {
        return this.hasMore ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        f_2.i((LoadingViewHolder) holder, "holder");
        // The fragment passes RefreshLambda mode 0 here, which calls loadHistory(false).
        this.loader.i();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        f_2.i(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_loading_item, parent, false);
        f_2.h(inflate, "from(parent.context).inf…rent, false\n            )");
        return new LoadingViewHolder(inflate);
    }
}
