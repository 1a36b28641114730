/*
 * Base for a vertical card that shows one entry picked from an AnalyzeResult. The constructor
 * inflates the subclass layout into the card, applies the theme background and calls initViews.
 * setAnalyzeResult then finds the first item whose type matches getAnalyzeType, and either fires
 * the close listener or fills the summary row and calls onResultReady. bindSummary reads the
 * stored result and selected index, so it is only valid after a successful setAnalyzeResult.
 */
package analyzer.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.AppContext;
import app.startup.StartupCallbacks;
import app.theme.ThemeManager;
import analyzer.model.AnalyzeResult;
import analyzer.model.ListItem;
import com.velvonor.cleaner.R;

public abstract class AnalyzeCardView extends LinearLayout implements View.OnClickListener {
   public static final int DEFAULT_FLAG;
   public AnalyzeResult analyzeResult;
   public CloseListener closeListener;
   public int selectedIndex;

   static {
      DEFAULT_FLAG = 0;
   }

   public AnalyzeCardView(Context context) {
      super(context);
      // getLayoutId and initViews are called from this constructor, so they run before any
      // subclass field initializers and must not depend on them.
      inflate(this.getContext(), this.getLayoutId(), this);
      this.applyBackground();
      this.setOrientation(LinearLayout.VERTICAL);
      this.setClickable(true);
      this.initViews();
      ThemeManager themeManager = AppContext.theme();
      ViewGroup group = this.findViewById(R.id.buttons_container);
      findViewById(R.id.buttons_divider);
      themeManager.refresh();
   }

   public abstract int getLayoutId();

   public abstract void onResultReady();

   public void onDestroyView() {
   }

   public boolean onMenuItemSelected(MenuItem item) {
      return false;
   }

   public void onCreateMenu(Menu menu, MenuInflater inflater) {
   }

   /**
    * Uses the theme's background color when it supplies one. A null color falls back to a value
    * computed from the platform colorBackground attribute.
    */
   public final void applyBackground() {
      Integer color = AppContext.theme().getBackgroundColor(this.getContext());
      if (color != null) {
         this.setBackgroundColor(color);
      } else {
         this.setBackgroundColor(com.bumptech.glide.c_2.l(android.R.attr.colorBackground, this.getContext()));
      }
   }

   public abstract int getAnalyzeType();

   public abstract boolean shouldCloseOnResult();

   public final void bindSummary() {
      View itemView = (ViewGroup)this.findViewById(R.id.analyze_item);
      // Assumes analyzeResult is set and selectedIndex is within items, which setAnalyzeResult
      // ensures before it calls this.
      ListItem listItem = (ListItem)this.analyzeResult.items.get(this.selectedIndex);
      ((TextView)itemView.findViewById(R.id.tv_summary)).setText(listItem.summarySource.getSummary());
      ((TextView)itemView.findViewById(R.id.tv_title)).setText(listItem.title);
      ((TextView)itemView.findViewById(R.id.tv_size)).setText(listItem.sizeSource.getSize());
      AppContext.theme().notifyChanged();
   }

   public abstract void initViews();

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      // Recomputes the background so the color follows the new configuration.
      this.applyBackground();
   }

   /**
    * Linear search for the first matching item. With item types [2, 5, 5] and an analyze type of
    * 5, the loop stops at index 1. When no item matches, neither field changes and no callback
    * runs.
    */
   public void setAnalyzeResult(AnalyzeResult analyzeResult) {
      int index = 0;

      int found;
      while(true) {
         if(index >= analyzeResult.items.size()) {
            found = -1;
            break;
         }

         if(((ListItem)analyzeResult.items.get(index)).type == this.getAnalyzeType()) {
            found = index;
            break;
         }

         ++index;
      }

      if(found != -1) {
         this.selectedIndex = found;
         this.analyzeResult = analyzeResult;
         if(this.shouldCloseOnResult()) {
            // A card that closes on result must have a listener set first, otherwise this throws.
            if(this.closeListener == null) {
               throw new RuntimeException("close listener can\'t be null");
            }

            this.closeListener.call();
         } else {
            this.bindSummary();
            this.onResultReady();
         }
      }

   }

   public CloseListener getCloseListener() {
      // Falls back to a new StartupCallbacks each time the field is null. The fallback is not
      // stored.
      CloseListener listener = this.closeListener;
      if(listener == null) {
         listener = new StartupCallbacks();
      }

      return listener;
   }

   public void setCloseListener(CloseListener listener) {
      this.closeListener = listener;
   }
}
