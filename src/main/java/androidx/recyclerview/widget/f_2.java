package androidx.recyclerview.widget;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import applist.PreferenceBinding;

/**
 * The list of the app-list dialog: one row an app (icon and label), filled by setApps once the
 * apps of binding have been loaded. kind is the dialog it serves (4: an analysis result group).
 */
public final class f_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PreferenceBinding binding;
    public final int kind;
    private final List<String> packageNames = new ArrayList<>();

    public f_2(PreferenceBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    /** Shows the apps of these package names. */
    public void setApps(List<String> apps) {
        packageNames.clear();
        packageNames.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        String packageName = packageNames.get(position);
        PackageManager pm = row.getContext().getPackageManager();
        CharSequence label = packageName;
        Drawable icon = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            label = info.loadLabel(pm);
            icon = info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            // An app removed since the list was made shows its package name only.
        }
        int size = Math.round(32 * row.getResources().getDisplayMetrics().density);
        if (icon != null) icon.setBounds(0, 0, size, size);
        row.setCompoundDrawablesRelative(icon, null, null, null);
        row.setText(label);
    }
}
