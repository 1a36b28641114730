/*
 * Lists an app's services in one RecyclerView. onAttach records the context that ServiceHolder
 * needs for dialogs and copying. onCreateView inflates the list, applies theme colors, and
 * attaches a MultiTypeAdapter and spacing decoration. ServiceHolder reads tab.items, so tab has to
 * be set before rows are tapped.
 */
package appinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MultiTypeAdapter;
import com.velvonor.cleaner.R;
import core.AppContext;
import theme.ColorStateListHelper;

public class ServiceFragment extends Fragment {
   public ServiceTab tab;
   public RecyclerView recyclerView;
   public MultiTypeAdapter adapter;
   public Context context;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Only the first call builds the view and adapter; later calls return the same RecyclerView.
      if (recyclerView == null) {
         recyclerView = (RecyclerView) inflater.inflate(R.layout.appi_appinfo_services, container, false);
         ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
         adapter = new MultiTypeAdapter(this);
         recyclerView.setAdapter(adapter);
         recyclerView.addItemDecoration(new SpacingItemDecoration(this));
      }

      return recyclerView;
   }
}
