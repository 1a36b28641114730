/*
 * Binds one row of a recent-files list and keeps the owner's selection set in step with the row's
 * checkbox. The owning view is reached through the adapter's owner field and cast on each use. The
 * row position indexes the owner's recentFile.files list, so adapter positions and that list must
 * match. Checking adds the FileItem to selectedItems and unchecking removes it; either way
 * updateDeleteButton runs. Tapping the row opens file details.
 */
package analyzer.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l1_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;

import java.io.File;
import java.util.HashSet;

import core.AppContext;
import fileinfo.FileItem;
import graphics.DrawableUtils;
import app.util3.CommonUtils;

public final class RecentFileViewHolder extends l1_2 implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public final ImageView icon, thumbnailIcon;
    public final TextView name, path, time, size;
    public final CheckBox checkbox;

    public final FileListAdapter adapter;

    public RecentFileViewHolder(FileListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        icon = view.findViewById(R.id.icon);
        thumbnailIcon = view.findViewById(R.id.thumbnail_icon);
        // The accent colour comes from the owner's context, so the adapter's owner must already be
        // set when holders are created.
        icon.setBackground(DrawableUtils.tint(icon.getBackground(), AppContext.getInstance().getAccentColor(((RecentFileFloatingView) adapter.owner).getContext())));
        name = view.findViewById(R.id.name);
        path = view.findViewById(R.id.path);
        time = view.findViewById(R.id.time);
        size = view.findViewById(R.id.size);
        checkbox = view.findViewById(R.id.checkbox);
        // The listener fires on every change of checked state, including programmatic setChecked
        // calls, and each time re-adds or removes the item for the current position.
        checkbox.setOnCheckedChangeListener(this);
        AppContext.getInstance().tintCheckBox(checkbox);
        view.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecentFileFloatingView owner = (RecentFileFloatingView) adapter.owner;
        FileItem item = (FileItem) owner.analyzeResult.recentFile.files.get(position);
        // Because selection is a HashSet, adding an item already present changes nothing, and
        // removing an absent one is a no-op.
        HashSet<FileItem> selectedItems = owner.selectedItems;
        if (isChecked) {
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
        }
        owner.updateDeleteButton();
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecentFileFloatingView owner = (RecentFileFloatingView) adapter.owner;
        FileItem item = (FileItem) owner.analyzeResult.recentFile.files.get(position);
        if (item != null) {
            CommonUtils.showFileDetail(new File(item.getPath()), owner.getContext());
        }
    }
}
