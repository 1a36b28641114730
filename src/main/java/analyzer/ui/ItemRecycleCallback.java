/*
 * Recycle listener that passes a file row holder's thumbnailIcon to FileIconLoader.clear whenever
 * RecyclerView recycles the holder.
 */
package analyzer.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import analyzer.util.FileIconLoader;
import app.floating.FloatingViewState;

public final class ItemRecycleCallback implements RecyclerView.RecyclerListener {
   public final int type;

   public ItemRecycleCallback(int type) {
      this.type = type;
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      switch(this.type) {
         // Types 0 and 1 cast without checking, so the holder must be a LargeFileViewHolder or a
         // RecentFileViewHolder respectively. Any other type checks for FileViewHolder and ignores
         // other holders.
         case 0: {
            int flag = LargeFileFloatingView.DEFAULT_FLAG;
            FileIconLoader.clear(((LargeFileViewHolder)holder).thumbnailIcon);
            break;
         }
         case 1: {
            int flag = RecentFileFloatingView.DEFAULT_FLAG;
            FileIconLoader.clear(((RecentFileViewHolder)holder).thumbnailIcon);
            break;
         }
         default: {
            FloatingViewState state = RepeatFileFloatingView.DEFAULT_STATE;
            if(holder instanceof FileViewHolder) {
               FileIconLoader.clear(((FileViewHolder)holder).thumbnailIcon);
            }
         }
      }
   }
}
