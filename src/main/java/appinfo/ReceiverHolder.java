/*
 * Row holder for the receivers page; only the head view takes taps and long presses. A tap looks
 * up the ReceiverItem at the row's position in the AppInfoAdapter's tab, animates the arrow, shows
 * or hides the details, and then flips the item's expanded flag. The expanded state therefore
 * lives on the item, not on the reused holder.
 */
package appinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiTypeAdapter;
import app.util3.CommonUtils;
import com.velvonor.cleaner.R;

/**
 * One receiver row: tapping the head expands or collapses the details (permission, exported), a
 * long press copies the class name.
 */
public final class ReceiverHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final View headContainer;
    public final ImageView arrow;
    public final View detailsContainer;
    public final TextView classNameText;
    public final TextView permissionText;
    public final TextView exportedText;

    public ReceiverHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        headContainer = itemView.findViewById(R.id.head_container);
        arrow = itemView.findViewById(R.id.arrow);
        detailsContainer = itemView.findViewById(R.id.details_container);
        classNameText = itemView.findViewById(R.id.tv_class);
        permissionText = itemView.findViewById(R.id.permission);
        exportedText = itemView.findViewById(R.id.exported);
        headContainer.setOnClickListener(this);
        headContainer.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        ScanState tab = ((AppInfoAdapter) adapter.data).tab;
        // Taps with no known position, no tab, or a position past the list are ignored.
        if (position < 0 || tab == null || position >= tab.items.size()) {
            return;
        }
        ReceiverItem item = (ReceiverItem) tab.items.get(position);
        // The view change is chosen from the flag before it flips: collapsed (false) turns the
        // arrow to 180 and shows the details, while expanded turns it back to 0 and hides them.
        arrow.animate().rotation(item.expanded ? 0.0F : 180.0F).start();
        detailsContainer.setVisibility(item.expanded ? View.GONE : View.VISIBLE);
        item.expanded = !item.expanded;
    }

    @Override
    public boolean onLongClick(View v) {
        // Copies whatever text the class-name view currently shows; returning true consumes the
        // long press.
        CommonUtils.copyToClipboard(v.getContext(), classNameText.getText().toString());
        return true;
    }
}
