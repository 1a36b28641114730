/*
 * Binds the activities section of the report to expandable rows. Each bind reads the ActivityItem
 * at its position in fragment.data and formats its ActivityInfo fields for display. It also
 * restores the arrow rotation and detail visibility from the item's expanded flag, because holders
 * are reused across positions.
 */
package appinfo;

import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;

import analyzer.AppInfoFormatter;

/**
 * The rows of the activities page: class name, label, permission, task affinity, soft input mode,
 * orientation and launch mode, with a launch button for exported activities.
 */
public final class ActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Indexed by ActivityInfo.launchMode: LAUNCH_MULTIPLE 0, SINGLE_TOP 1, SINGLE_TASK 2,
     * SINGLE_INSTANCE 3; any other value is shown as its raw number.
     */
    private static final String[] LAUNCH_MODES = {"standard", "singleTop", "singleTask", "singleInstance"};

    public final ActivityFragment fragment;

    public ActivityAdapter(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.context).inflate(R.layout.appi_item_appinfo_activity, parent, false);
        return new ActivityViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        ActivityItem item = (ActivityItem) fragment.data.items.get(position);
        ActivityInfo info = item.info;
        holder.activityClass.setText(info.name);
        CharSequence label = info.loadLabel(fragment.context.getPackageManager());
        holder.label.setText(AppInfoFormatter.formatText(label == null ? null : label.toString()));
        holder.permission.setText(AppInfoFormatter.formatText(info.permission));
        holder.taskAffinity.setText(AppInfoFormatter.formatText(info.taskAffinity));
        // Example: a soft input mode of 32 shows as "0x20".
        holder.softInputMode.setText("0x" + Integer.toHexString(info.softInputMode));
        holder.orientation.setText(String.valueOf(info.screenOrientation));
        holder.launchMode.setText(info.launchMode >= 0 && info.launchMode < LAUNCH_MODES.length
                ? LAUNCH_MODES[info.launchMode] : String.valueOf(info.launchMode));
        // The launch button is shown only for activities that are both exported and enabled; other
        // rows hide it.
        holder.launchButton.setVisibility(info.exported && info.enabled ? View.VISIBLE : View.GONE);
        holder.arrow.setRotation(item.expanded ? 180.0F : 0.0F);
        holder.detailsContainer.setVisibility(item.expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A missing section or list gives zero rows instead of an exception.
        return fragment.data == null || fragment.data.items == null ? 0 : fragment.data.items.size();
    }
}
