/*
 * Holder whose whole row is a click target: a tap flips the Selectable at the holder's binding
 * position in the adapter's list and sets the row's checkbox to match.
 */
package app.cleaner.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

public abstract class CheckableViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final CheckableAdapter adapter;

    public CheckableViewHolder(CheckableAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder has no valid place in the adapter, so the click is dropped
        // rather than indexing the list with it.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

        if (v == itemView) {
            Selectable selectable = (Selectable) adapter.items.get(getBindingAdapterPosition());
            selectable.setChecked(!selectable.isChecked());

            // With no checkbox in the row, only the item's state changes.
            CompoundButton checkbox = (CheckBox) findViewCached(R.id.checkbox);
            if (checkbox != null) checkbox.setChecked(selectable.isChecked());
        }
    }
}
