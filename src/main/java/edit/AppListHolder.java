package edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the notification-hider app list; item is the entry it shows.
 */
public class AppListHolder extends RecyclerView.ViewHolder {
    public Object item;

    public AppListHolder(View itemView) {
        super(itemView);
    }
}
