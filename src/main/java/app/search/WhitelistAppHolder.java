/*
 * Binds one AppInfo to a whitelist row and writes checkbox changes back. bind shows the item's
 * name and icon and restores the checkbox from selected. onCheckedChanged sets the selected flag
 * of the adapter item at the holder's current position, then reports that position and the new
 * state through the adapter's appList callback.
 */
package app.search;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.ui.CheckableViewHolder;
import app.info.AppInfo;

import java.util.List;

import n2.PreferenceBinding;

public final class WhitelistAppHolder extends CheckableViewHolder
    implements CompoundButton.OnCheckedChangeListener {
  public final WhitelistAdapter adapter;
  public final PreferenceBinding binding;

  public WhitelistAppHolder(WhitelistAdapter adapter, PreferenceBinding binding) {
    super(adapter, rootOf(binding));
    this.adapter = adapter;
    this.binding = binding;
  }

  private static ConstraintLayout rootOf(PreferenceBinding binding) {
    ConstraintLayout layout = binding.root();
    i8.f_2.h(layout, "binding.root");
    return layout;
  }

  @Override
  public final void bind(Object obj, List payloads) {
    AppInfo item = (AppInfo) obj;
    i8.f_2.i(item, "data");
    PreferenceBinding preferenceBinding = this.binding;
    ((TextView) preferenceBinding.title).setText(item.name);
    item.loadIcon((ImageView) preferenceBinding.icon);
    CheckBox checkBox = (CheckBox) preferenceBinding.checkbox;
    // Detach the listener so restoring the state does not report a user change.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(item.selected);
    checkBox.setOnCheckedChangeListener(this);
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    i8.f_2.i(compoundButton, "buttonView");
    WhitelistAdapter whitelistAdapter = this.adapter;
    // getBindingAdapterPosition returns NO_POSITION when the holder no longer maps to an adapter
    // position, for example during removal; the change is then dropped instead of indexing items
    // with -1.
    int position = getBindingAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    ((AppInfo) whitelistAdapter.items.get(position)).selected = isChecked;
    whitelistAdapter.appList.g(position, Boolean.valueOf(isChecked));
  }
}
