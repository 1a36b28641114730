/*
 * Holds a group header row: its count and size texts, expand arrow and checkbox. A checked change
 * is posted to the owner's handler as a GroupCheckUpdater for the header's position, so the work
 * happens after the listener returns. Row clicks are handed to an ActionClickListener created with
 * this holder.
 */
package analyzer.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import ads.ActionClickListener;
import core.AppContext;
import listener.GroupCheckListener;

public final class GroupViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, GroupCheckListener {
    public static final int TYPE_GROUP = 0;
    public final RepeatFileFloatingView owner;
    public final TextView groupCountText;
    public final TextView sizeText;
    public final ImageView expandArrow;
    public final CheckBox checkBox;

    public GroupViewHolder(RepeatFileFloatingView repeatFileFloatingView, View v) {
        super(v);
        this.owner = repeatFileFloatingView;
        this.groupCountText = v.findViewById(R.id.group_count);
        this.sizeText = v.findViewById(R.id.size);
        this.expandArrow = v.findViewById(R.id.expand_arrow);
        this.checkBox = v.findViewById(R.id.checkbox);
        AppContext.getInstance().tintCheckBox(checkBox);
        v.setOnClickListener(new ActionClickListener(this, 8));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = getBindingAdapterPosition();
        // A negative position, including NO_POSITION (-1), or one at or past the items size is
        // dropped, because the updater reads items at that index when it runs.
        if (position >= 0) {
            if (position < owner.items.size()) {
                owner.handler.post(new GroupCheckUpdater(owner, position, isChecked));
            }
        }
    }
}
