/*
 * Item decoration that gives only the last row of a large-file or recent-file list extra bottom
 * space. Type picks the owner cast and adapter: 0 for large files, anything else for recent files.
 */
package analyzer.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;

public final class ItemDecorationPadding extends u0_2 {
   public final int type;
   public final AnalyzeCardView owner;

   public ItemDecorationPadding(int type, AnalyzeCardView owner) {
      super();
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void d(Rect outRect, View view, RecyclerView parent) {
      int pos;
      LargeFileFloatingView largeView;
      RecentFileFloatingView recentView;
      switch(this.type) {
         case 0: {
            // getClass only dereferences parent, so a null parent fails here with a
            // NullPointerException.
            parent.getClass();
            // Padding applies when the adapter position + 1 equals the item count. For example, 4 + 1 with 5
            // items.
            pos = parent.getChildAdapterPosition(view) + 1;
            largeView = (LargeFileFloatingView)this.owner;
            if(pos == largeView.adapter.getItemCount()) {
               // Only the bottom inset is set, from the analyzer_content_padding theme attribute
               // resolved against the owner's context. Other rows leave outRect as passed in.
               outRect.bottom = com.bumptech.glide.c_2.m(R.attr.analyzer_content_padding, largeView.getContext());
            }
            break;
         }
         default: {
            parent.getClass();
            pos = parent.getChildAdapterPosition(view) + 1;
            recentView = (RecentFileFloatingView)this.owner;
            if(pos == recentView.adapter.getItemCount()) {
               outRect.bottom = com.bumptech.glide.c_2.m(R.attr.analyzer_content_padding, recentView.getContext());
            }
         }
      }
   }
}
