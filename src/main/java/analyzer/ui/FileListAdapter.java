/*
 * RecyclerView adapter that lists files for one of two owner cards, chosen by type. Type 0 reads
 * the large-file result from a LargeFileFloatingView, and any other value reads recentFile from a
 * RecentFileFloatingView's analyzeResult. Counting, binding and popup text read the owner's
 * current result on each call instead of keeping a copy. Row checkboxes reflect the owner's
 * selectedItems. Both types inflate the same fa_item_repeat_file row but wrap it in different
 * holder classes, and the cast of owner must match type.
 */
package analyzer.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.m0_2;

import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;

import fileinfo.FileItem;
import analyzer.model.AnalyzeResult;
import analyzer.model.FileAnalyzeResult;
import analyzer.util.FileIconLoader;
import format.FileSizeFormatter;
import app.text.StringUtils;
import ui.widget.PopupTextProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class FileListAdapter extends m0_2 implements PopupTextProvider {
   /**
    * Created lazily from the first parent's context and reused for later rows.
    */
   public LayoutInflater inflater;
   public final int type;
   public final AnalyzeCardView owner;

   public FileListAdapter(int type, AnalyzeCardView owner) {
      super();
      this.type = type;
      this.owner = owner;
   }

   /**
    * Builds the popup label for position. A position out of range, or a missing large-file result,
    * gives an empty string.
    */
   @Override
   public final String getPopupText(int position) {
      String text;
      RecentFileFloatingView recentView;
      switch(this.type) {
         case 0: {
            FileAnalyzeResult result = LargeFileFloatingView.largeFileOf((LargeFileFloatingView)this.owner);
            if(result != null) {
               ArrayList files = result.files;
               if(position >= 0 && position < files.size()) {
                  // formatParts yields a number string, parsed as a float and truncated to an int,
                  // and a unit string whose first character becomes the suffix.
                  String[] sizeParts = FileSizeFormatter.formatParts(((FileItem)files.get(position)).size, 1024L);
                  int rounded = (int)Float.parseFloat(sizeParts[0]);
                  // Keeps only the leading digit's place: 56 becomes 50 and 345 becomes 300,
                  // giving a label such as "300 M" for a unit starting with M. Values up to 10,
                  // exactly 100 or 1000, or from 10000 up pass unchanged.
                  if(rounded > 10 && rounded < 100) {
                     rounded = rounded / 10 * 10;
                  } else if(rounded > 100 && rounded < 1000) {
                     rounded = rounded / 100 * 100;
                  } else if(rounded > 1000 && rounded < 10000) {
                     rounded = rounded / 1000 * 1000;
                  }

                  text = rounded + " " + sizeParts[1].charAt(0);
                  return text;
               }
            }

            text = "";
            break;
         }
         default: {
            recentView = (RecentFileFloatingView)this.owner;
            ArrayList files = recentView.analyzeResult.recentFile.files;
            if(position >= 0 && position < files.size()) {
               // Dates are compared as yyyy/MM/dd strings in the default time zone, so today and
               // yesterday follow calendar days, not 24-hour spans. A file from 23:50 yesterday is
               // labelled yesterday even ten minutes later.
               long fileTime = ((FileItem)files.get(position)).time;
               long now = System.currentTimeMillis();
               long dayMillis = TimeUnit.DAYS.toMillis(1L);
               SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
               String today = format.format(Long.valueOf(now));
               String yesterday = format.format(Long.valueOf(now - dayMillis));
               String fileDate = format.format(Long.valueOf(fileTime));
               if(TextUtils.equals(fileDate, today)) {
                  text = recentView.getContext().getString(R.string.fa_today);
                  return text;
               }

               if(TextUtils.equals(fileDate, yesterday)) {
                  text = recentView.getContext().getString(R.string.fa_yesterday);
                  return text;
               }

               // The day-before-yesterday label is only tried when the default language passes the
               // "zh" check. Other locales go straight to the formatted date.
               if(StringUtils.startsWith("zh", Locale.getDefault().getLanguage()) && TextUtils.equals(format.format(Long.valueOf(now - dayMillis * 2L)), fileDate)) {
                  text = recentView.getContext().getString(R.string.fa_day_before_yesterday);
                  return text;
               }

               Calendar nowCalendar = Calendar.getInstance();
               nowCalendar.setTimeInMillis(System.currentTimeMillis());
               Calendar fileCalendar = Calendar.getInstance();
               fileCalendar.setTimeInMillis(fileTime);
               boolean sameYear;
               // Calendar field 1 is YEAR.
               if(nowCalendar.get(1) == fileCalendar.get(1)) {
                  sameYear = true;
               } else {
                  sameYear = false;
               }

               // the year is only shown for dates outside the current year
               text = FileSizeFormatter.formatDate(fileTime, true, sameYear ^ true);
               return text;
            }

            text = "";
            break;
         }
      }

      return text;
   }

   @Override
   public final int getItemCount() {
      // A null result yields zero rows, so the list stays empty until the owner has a result.
      switch(this.type) {
         case 0: {
            FileAnalyzeResult result = LargeFileFloatingView.largeFileOf((LargeFileFloatingView)this.owner);
            return result != null?result.files.size():0;
         }
         default: {
            AnalyzeResult result = ((RecentFileFloatingView)this.owner).analyzeResult;
            return result != null?result.recentFile.files.size():0;
         }
      }
   }

   /**
    * Type 0 rows read files and paths at the same position, treating them as parallel lists, and
    * the checkbox is checked when selectedItems holds that path string. Rows of other types test
    * selectedItems against the FileItem itself.
    */
   @Override
   public final void onBindViewHolder(l1_2 holder, int position) {
      switch(this.type) {
         case 0: {
            LargeFileViewHolder largeHolder = (LargeFileViewHolder)holder;
            LargeFileFloatingView largeView = (LargeFileFloatingView)this.owner;
            FileAnalyzeResult result = LargeFileFloatingView.largeFileOf(largeView);
            if(result != null) {
               FileItem item = (FileItem)result.files.get(position);
               FileIconLoader.bind(largeHolder.thumbnailIcon, largeHolder.icon, item);
               String sizeText = FileSizeFormatter.format(item.size);
               largeHolder.sizeText.setText(sizeText);
               largeHolder.nameText.setText(item.name);
               String timeText = FileSizeFormatter.formatDate(item.time, false, true);
               largeHolder.timeText.setText(timeText);
               ArrayList paths = result.paths;
               if(paths != null) {
                  String path = (String)paths.get(position);
                  // The shown path comes from item.location, while selection is keyed by the entry
                  // in paths.
                  String pathText = item.location.getPath();
                  largeHolder.pathText.setText(pathText);
                  boolean checked = largeView.selectedItems.contains(path);
                  largeHolder.checkbox.setChecked(checked);
               }
            }
            break;
         }
         default: {
            RecentFileViewHolder recentHolder = (RecentFileViewHolder)holder;
            RecentFileFloatingView recentView = (RecentFileFloatingView)this.owner;
            FileItem item = (FileItem)recentView.analyzeResult.recentFile.files.get(position);
            FileIconLoader.bind(recentHolder.thumbnailIcon, recentHolder.icon, item);
            String name = item.name;
            recentHolder.name.setText(name);
            String path = item.getPath();
            recentHolder.path.setText(path);
            String timeText = FileSizeFormatter.formatDate(item.time, false, true);
            recentHolder.time.setText(timeText);
            String sizeText = FileSizeFormatter.format(item.size);
            recentHolder.size.setText(sizeText);
            boolean checked = recentView.selectedItems.contains(item);
            recentHolder.checkbox.setChecked(checked);
         }
      }
   }

   @Override
   public final l1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored, and the adapter's type alone picks the holder class.
      switch(this.type) {
         case 0: {
            if(this.inflater == null) {
               this.inflater = LayoutInflater.from(parent.getContext());
            }

            return new LargeFileViewHolder(this, this.inflater.inflate(R.layout.fa_item_repeat_file, parent, false));
         }
         default: {
            if(this.inflater == null) {
               this.inflater = LayoutInflater.from(parent.getContext());
            }

            return new RecentFileViewHolder(this, this.inflater.inflate(R.layout.fa_item_repeat_file, parent, false));
         }
      }
   }
}
