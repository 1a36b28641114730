/*
 * Row holder for the large-file list that caches the row's views, tints the icon background and
 * registers the checkbox with the icon tinter. A tap opens the file detail for the row's path. A
 * checkbox change adds or removes that path in the owner's selectedItems, then refreshes its
 * delete button. Both handlers resolve the row through getBindingAdapterPosition and the owner's
 * current paths list, and ignore positions that are gone or out of range.
 */
package analyzer.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.l1_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;

import analyzer.model.FileAnalyzeResult;
import core.AppContext;
import graphics.DrawableUtils;
import app.util3.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public final class LargeFileViewHolder extends l1_2 implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
   public final FileListAdapter adapter;
   public final ImageView thumbnailIcon;
   public final ImageView icon;
   public final CheckBox checkbox;
   public final TextView nameText;
   public final TextView pathText;
   public final TextView sizeText;
   public final TextView timeText;

   public LargeFileViewHolder(FileListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      LargeFileFloatingView ownerView = (LargeFileFloatingView) adapter.owner;
      this.icon = view.findViewById(R.id.icon);
      this.thumbnailIcon = view.findViewById(R.id.thumbnail_icon);
      ImageView iconView = this.icon;
      // The tint color is resolved once per holder from the owner's context.
      iconView.setBackground(DrawableUtils.tint(iconView.getBackground(), AppContext.iconTinter().colorFor(ownerView.getContext())));
      this.nameText = view.findViewById(R.id.name);
      this.pathText = view.findViewById(R.id.path);
      this.timeText = view.findViewById(R.id.time);
      this.sizeText = view.findViewById(R.id.size);
      TextView warningText = view.findViewById(R.id.warning);
      this.checkbox = view.findViewById(R.id.checkbox);
      CheckBox checkbox = this.checkbox;
      checkbox.setOnCheckedChangeListener(this);
      AppContext.iconTinter().register(checkbox);
      view.setOnClickListener(this);
   }

   @Override
   public final void onClick(View view) {
      // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an adapter
      // position.
      int pos = this.getBindingAdapterPosition();
      if (pos == -1) {
         return;
      }
      LargeFileFloatingView ownerView = (LargeFileFloatingView) adapter.owner;
      FileAnalyzeResult result = LargeFileFloatingView.largeFileOf(ownerView);
      if (result == null) {
         return;
      }
      if (LargeFileFloatingView.largeFileOf(ownerView).paths != null) {
         ArrayList arrayList = LargeFileFloatingView.largeFileOf(ownerView).paths;
         if (pos >= arrayList.size()) {
            return;
         }
         // The detail uses the path string from paths, not the FileItem's location.
         CommonUtils.showFileDetail(new File((String) arrayList.get(pos)), ownerView.getContext());
      }
   }

   /**
    * Also fires when onBindViewHolder calls setChecked with a changed state. The same path the
    * binding read is then added or removed again.
    */
   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
      FileListAdapter adapter = this.adapter;
      LargeFileFloatingView ownerView = (LargeFileFloatingView) adapter.owner;
      FileAnalyzeResult fileAnalyzeResult = LargeFileFloatingView.largeFileOf(ownerView);
      if (fileAnalyzeResult != null && LargeFileFloatingView.largeFileOf(ownerView).paths != null) {
         ArrayList arrayList = LargeFileFloatingView.largeFileOf(ownerView).paths;
         int bindingAdapterPosition = this.getBindingAdapterPosition();
         if (bindingAdapterPosition < 0 || bindingAdapterPosition >= arrayList.size()) {
            return;
         }
         String str = (String)arrayList.get(bindingAdapterPosition);
         if (z) {
            ownerView.selectedItems.add(str);
         } else {
            ownerView.selectedItems.remove(str);
         }
      }
      // Reached whenever no early return fired, including when the result or paths are null.
      ownerView.updateDeleteButton();
   }
}
