/*
 * Shows an app's content providers in one RecyclerView. onAttach stores the context that
 * ProviderHolder uses for dialogs and copying. onCreateView inflates the list, applies theme
 * colors, and attaches a MultiTypeAdapter and spacing decoration. ProviderHolder reads tab.items,
 * so tab must be set before taps.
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

public class ProviderFragment extends Fragment {
   public RecyclerView recyclerView;
   public ProviderTab tab;
   public Context context;
   public MultiTypeAdapter adapter;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The list and adapter are created once per fragment; repeat calls return the cached
      // RecyclerView untouched.
      if (recyclerView == null) {
         recyclerView = (RecyclerView)inflater.inflate(R.layout.appi_appinfo_content_provider, container, false);
         ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
         adapter = new MultiTypeAdapter(this);
         recyclerView.setAdapter(adapter);
         recyclerView.addItemDecoration(new SpacingItemDecoration(this));
      }

      return recyclerView;
   }
}
