package app.apps.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

/**
 * The ad row of the app list: a container the native ad view (or its placeholder) goes into.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final AppListAdapter adapter;
    public final FrameLayout container;

    public AdViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.ad_container);
    }
}
