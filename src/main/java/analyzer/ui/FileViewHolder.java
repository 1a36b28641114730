/*
 * Holds the views of one file row in the owner's list and reacts to input on it. A tap looks up
 * the row's FileGroup in the owner's shared items list by adapter position and opens a detail view
 * for that file. A checked change posts a GroupCheckUpdater to the owner's handler, so counts and
 * adapter notifications are updated on a later pass rather than inside the listener callback.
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

import java.io.File;

import core.AppContext;
import filegroup.FileGroup;
import fileinfo.FileItem;
import graphics.DrawableUtils;
import listener.ChildCheckListener;
import app.util3.CommonUtils;

public final class FileViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ChildCheckListener {

    public final RepeatFileFloatingView owner;
    public final CheckBox checkBox;
    public final ImageView icon;
    public final ImageView thumbnailIcon;
    public final TextView name;
    public final TextView warning;
    public final TextView path;
    public final TextView size;
    public final TextView time;

    public FileViewHolder(RepeatFileFloatingView repeatFileFloatingView, View view) {
        super(view);
        this.owner = repeatFileFloatingView;
        thumbnailIcon = view.findViewById(R.id.thumbnail_icon);
        name = view.findViewById(R.id.name);
        path = view.findViewById(R.id.path);
        time = view.findViewById(R.id.time);
        size = view.findViewById(R.id.size);
        icon = view.findViewById(R.id.icon);
        // The icon background is tinted with the accent colour resolved from the owner's context,
        // so the owner must already be attached to a context when holders are built.
        icon.setBackground(DrawableUtils.tint(icon.getBackground(), AppContext.getInstance().getAccentColor(repeatFileFloatingView.getContext())));
        warning = view.findViewById(R.id.warning);
        checkBox = view.findViewById(R.id.checkbox);
        AppContext.getInstance().tintCheckBox(checkBox);
        view.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // NO_POSITION means the holder is detached or its position is pending. The range check
        // below also drops stale positions at or past the items size, because the updater indexes
        // items directly when it runs.
        int parentPosition = getBindingAdapterPosition();
        if (parentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (parentPosition >= 0) {
            if (parentPosition < owner.items.size()) {
                owner.handler.post(new GroupCheckUpdater(owner, parentPosition, isChecked));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The cast expects every entry in items to be a FileGroup, and the position indexes items
        // directly. A group whose file is null is skipped, so the tap does nothing.
        FileItem item = ((FileGroup) owner.items.get(position)).getFile();
        if (item != null) {
            CommonUtils.showFileDetail(new File(item.getPath()), owner.getContext());
        }
    }
}
