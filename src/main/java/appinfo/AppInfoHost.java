/*
 * Row holder for the requested-permissions page that listens for taps on its whole row. On a tap
 * it finds the permission item at its position in the page's tab and hands it to
 * PageActionHandler, which shows the manage dialog.
 */
package appinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiTypeAdapter;
import com.velvonor.cleaner.R;

/**
 * One requested-permission row: name, grant status, description and groups. A tap offers to
 * manage the permission in the package's settings.
 */
public final class AppInfoHost extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView extraText;

    public AppInfoHost(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameText = itemView.findViewById(R.id.name);
        valueText = itemView.findViewById(R.id.status);
        detailText = itemView.findViewById(R.id.description);
        extraText = itemView.findViewById(R.id.group);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is negative while no position is known; such taps, a missing tab and
        // positions past the list are all ignored.
        int position = getAdapterPosition();
        // adapter.data must be an AppInfoPage here; the cast fails if this holder is used on
        // another page.
        AppInfoPage page = (AppInfoPage) adapter.data;
        if (position < 0 || page.tab == null || position >= page.tab.items.size()) {
            return;
        }
        new PageActionHandler(page).show((RequiredPermissionItem) page.tab.items.get(position));
    }
}
