package app.apps.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;

import app.dialog.DialogClickListener;
import app.packages.AppInfo;
import format.FileSizeFormatter;

/**
 * One installed app row: icon, label, package name, version and size. A click selects the app and
 * opens its options (app settings, share, export, manifest, save icon, open, details, uninstall),
 * which DialogClickListener kind 3 carries out.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView packageView;
    public final TextView versionView;
    public final TextView sizeView;
    public AppInfo app;

    public AppViewHolder(AppListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = itemView.findViewById(R.id.icon);
        labelView = itemView.findViewById(R.id.tv_label);
        packageView = itemView.findViewById(R.id.tv_package);
        versionView = itemView.findViewById(R.id.tv_version);
        sizeView = itemView.findViewById(R.id.tv_size);
        itemView.setOnClickListener(this);
    }

    public void bind(AppInfo app) {
        this.app = app;
        labelView.setText(app.label);
        packageView.setText(app.packageName);
        versionView.setText(app.versionName);
        // Sizes are known only with usage access; without it the size stays hidden.
        AppManagerActivity activity = adapter.getActivity();
        if (activity.getHasAccess() && app.storageSize >= 0) {
            sizeView.setVisibility(View.VISIBLE);
            sizeView.setText(FileSizeFormatter.format(app.storageSize));
        } else {
            sizeView.setVisibility(View.GONE);
        }
        Glide.with(iconView).load(app.iconUri()).into(iconView);
    }

    @Override
    public void onClick(View v) {
        if (app == null) {
            return;
        }
        AppManagerActivity activity = adapter.getActivity();
        activity.setSelectedApp(app);
        new AlertDialog.Builder(activity)
                .setTitle(app.label)
                .setItems(R.array.appmgr_app_options, new DialogClickListener(activity, 3))
                .show();
    }
}
