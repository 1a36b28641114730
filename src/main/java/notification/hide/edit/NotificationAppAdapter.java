/*
 * Binds a flat list of section headers and app rows, each with one switch, and keeps three things
 * in step when a switch changes: the items' checked flags, the header's all-checked state and the
 * stored hide list. onBindViewHolder stores the item in the holder and routes the switch to
 * onSwitched. onSwitched reads the stored list into a set, changes it, writes it back once and
 * asks NLService to hide notifications for newly hidden apps. It then posts a redraw of the whole
 * section.
 */
package notification.hide.edit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.notification_hide.NLService;
import com.velvonor.cleaner.storage.CleanerPref;

import edit.AppListHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ui.widget.StickyHeaderAdapter;

/**
 * The hide list: section headers and app rows with a switch each. Switching an app adds it to or
 * removes it from the stored hide list; while hiding is off (hideEnabled false) the switches are
 * disabled.
 */
public final class NotificationAppAdapter extends RecyclerView.Adapter<AppListHolder> implements StickyHeaderAdapter {
    /**
     * Each header comes before its own entries; getItemViewType returns the item's type, so the
     * layout is chosen from it.
     */
    public final ArrayList<AppListItem> items = new ArrayList<>();
    /**
     * Read only while binding, so a change takes effect after the rows are bound again.
     */
    public boolean hideEnabled = true;

    public NotificationAppAdapter() {
    }

    /**
     * Replaces all rows and redraws everything, without any diffing.
     */
    public final void setItems(List<? extends AppListItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public final boolean isHeader(int position) {
        // Positions outside the list answer false instead of throwing.
        return position >= 0 && position < items.size() && items.get(position) instanceof AppListSection;
    }

    @NonNull
    @Override
    public final AppListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 3 are headers and use the divider layout; any other type gets the app row
        // layout.
        boolean section = viewType == 1 || viewType == 3;
        View view = LayoutInflater.from(parent.getContext()).inflate(section ? R.layout.item_notification_hide_pkg_divider : R.layout.item_notification_hide_pkg, parent, false);
        return new AppListHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull AppListHolder holder, int position) {
        AppListItem item = items.get(position);
        holder.item = item;
        TextView name = holder.itemView.findViewById(R.id.name);
        SwitchCompat switchWidget = holder.itemView.findViewById(R.id.switch_widget);
        if (item instanceof AppListSection) {
            name.setText(item.type == 3 ? R.string.system_apps : R.string.user_apps);
        } else {
            AppListEntry entry = (AppListEntry) item;
            name.setText(entry.appInfo != null ? entry.appInfo.label : "");
            ImageView icon = holder.itemView.findViewById(R.id.icon);
            if (icon != null && entry.appInfo != null) {
                try {
                    // getApplicationIcon throws for a package that is gone; the catch clears the
                    // icon instead.
                    icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(entry.appInfo.packageName));
                } catch (Exception e) {
                    icon.setImageDrawable(null);
                }
            }
        }
        // The listener is removed before setChecked, so restoring a recycled switch's state does
        // not fire onSwitched for the row it showed before.
        switchWidget.setOnCheckedChangeListener(null);
        switchWidget.setChecked(item.checked);
        switchWidget.setEnabled(hideEnabled);
        // The lambda reads holder.item when the click happens, so it acts on whatever the holder
        // is bound to at that moment.
        switchWidget.setOnCheckedChangeListener((button, isChecked) -> onSwitched(holder, isChecked));
    }

    private void onSwitched(AppListHolder holder, boolean isChecked) {
        AppListItem item = (AppListItem) holder.item;
        // A change that already matches the model does nothing, which stops repeated events from
        // rewriting the stored list.
        if (item == null || item.checked == isChecked) {
            return;
        }
        // Copying into a LinkedHashSet drops duplicates and keeps the stored order, and add/remove
        // report whether anything changed.
        Set<String> hideSet = new LinkedHashSet<>(CleanerPref.INSTANCE.getNotificationHideList());
        AppListSection section;
        if (item instanceof AppListSection) {
            section = (AppListSection) item;
            section.allChecked = isChecked;
            section.refreshState();
            if (section.entries != null) {
                for (AppListEntry entry : section.entries) {
                    // For a section, the hide request goes only to apps that were newly added;
                    // apps that were already hidden are not sent again.
                    if (setHidden(hideSet, entry, isChecked) && isChecked) {
                        hideShown(holder.itemView.getContext(), entry.appInfo.packageName);
                    }
                }
            }
        } else {
            AppListEntry entry = (AppListEntry) item;
            entry.checked = isChecked;
            setHidden(hideSet, entry, isChecked);
            section = entry.section;
            if (section != null && section.entries != null) {
                // The header counts as checked only if every app under it is: with three apps and
                // two checked, it is false.
                boolean all = true;
                for (AppListEntry other : section.entries) {
                    all &= other.checked;
                }
                section.allChecked = all;
                section.checked = all;
            }
        }
        // The list is written once, after all changes to the set.
        CleanerPref.INSTANCE.setNotificationHideList(new ArrayList<>(hideSet));
        // Switching on a single app always sends a hide request, even if it was already in the
        // set.
        if (isChecked && item instanceof AppListEntry && ((AppListEntry) item).appInfo != null) {
            hideShown(holder.itemView.getContext(), ((AppListEntry) item).appInfo.packageName);
        }
        // The range covers the header and its apps: a header at index 5 with 3 apps redraws rows 5
        // to 8. A section that is not in items skips the redraw.
        int start = section != null ? items.indexOf(section) : -1;
        int count = section != null && section.entries != null ? section.entries.size() + 1 : 0;
        if (start >= 0) {
            // The redraw is posted, so it runs after this switch callback has returned.
            holder.itemView.post(() -> notifyItemRangeChanged(start, count, 0));
        }
    }

    /** Adds the app to or removes it from the hide set; true when that changed the set. */
    private static boolean setHidden(Set<String> hideSet, AppListEntry entry, boolean hidden) {
        if (entry.appInfo == null) {
            // A row with no app info leaves the set unchanged and reports false.
            return false;
        }
        if (hidden) {
            return hideSet.add(entry.appInfo.packageName);
        } else {
            return hideSet.remove(entry.appInfo.packageName);
        }
    }

    /** The listener hides the notifications the newly chosen app already shows. */
    public static void hideShown(Context context, String packageName) {
        // Any exception from startService is swallowed and the request is dropped; one example is
        // the IllegalStateException newer Android throws for service starts from the background.
        try {
            context.startService(new Intent(context, NLService.class).setAction("action_hide_by_package")
                    .putExtra("extra_pkg_name", packageName));
        } catch (Exception e) {
        }
    }
}
