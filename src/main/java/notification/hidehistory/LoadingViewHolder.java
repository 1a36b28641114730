/*
 * A plain holder for the loading footer row that keeps only its inflated view.
 */
package notification.hidehistory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
