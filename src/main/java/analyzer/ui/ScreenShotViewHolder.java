/*
 * Drives one screenshot tile whose adapter holds the ScreenShotFloatingView as its data. The
 * tile's position indexes scanResult.screenShots.files through getItem. Checked changes add that
 * FileItem to, or remove it from, the view's selectedItems and refresh the delete button. A plain
 * tap toggles the checkbox, which in turn fires onCheckedChanged, while the expand icon or a long
 * press opens PicPreviewActivity with the image path.
 */
package analyzer.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.activity.PicPreviewActivity;
import com.velvonor.lib.fileanalyzer.view.ScreenShotFloatingView;

import java.util.HashSet;

import app.home.MultiTypeAdapter;
import core.AppContext;
import fileinfo.FileItem;

public final class ScreenShotViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener {
	public final ImageView preview;
    public final TextView sizeText;
    public final CheckBox checkBox;

    public final MultiTypeAdapter owner;

    public ScreenShotViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.owner = multiTypeAdapter;
        // The expand icon and the whole tile share this listener; onClick tells them apart by the
        // view it receives.
        view.findViewById(R.id.iv_expand).setOnClickListener(this);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        preview = view.findViewById(R.id.iv_preview);
        sizeText = view.findViewById(R.id.tv_size);
        checkBox = view.findViewById(R.id.item_checkbox);
        checkBox.setOnCheckedChangeListener(this);
        AppContext.getInstance().tintCheckBox(checkBox);
    }

    /**
     * Casts the adapter's data on every call, so data must be a ScreenShotFloatingView, and
     * position must lie within the files list.
     */
    public final FileItem getItem(int position) {
        ScreenShotFloatingView model = (ScreenShotFloatingView)owner.data;
        return (FileItem) model.scanResult.screenShots.files.get(position);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int position = this.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        ScreenShotFloatingView model = (ScreenShotFloatingView)owner.data;
        FileItem item = this.getItem(position);
        HashSet set = model.selectedItems;
        if (isChecked) {
            set.add(item);
        } else {
            set.remove(item);
        }
        model.updateDeleteButton();
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (view == this.itemView) {
            // Toggling, rather than editing the set here, routes the change through
            // onCheckedChanged, so that method stays the single place that edits selectedItems.
            checkBox.toggle();
        } else if (view != null && view.getId() == R.id.iv_expand) {
            ScreenShotFloatingView model = (ScreenShotFloatingView)owner.data;
            Context context = model.getContext();
            String path = this.getItem(position).getPath();
            Intent intent = new Intent(context, PicPreviewActivity.class);
            // The path travels under the key arg_img_path, and the receiving activity sees it only
            // if it reads that same key.
            intent.putExtra("arg_img_path", path);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return false;
        if (view == itemView) {
            ScreenShotFloatingView model = (ScreenShotFloatingView)owner.data;
            Context context = model.getContext();
            String path = this.getItem(position).getPath();
            Intent intent = new Intent(context, PicPreviewActivity.class);
            intent.putExtra("arg_img_path", path);
            context.startActivity(intent);
        }
        // Returning true marks the long press consumed even when nothing was opened, so no click
        // follows it.
        return true;
    }
}
