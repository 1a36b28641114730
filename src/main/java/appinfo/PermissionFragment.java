/*
 * Hosts the defined-permissions list in one RecyclerView. onAttach saves the context that
 * PermissionHolder later reads for dialogs and copying. onCreateView inflates the list, applies
 * theme colors, and attaches a MultiTypeAdapter and spacing decoration. PermissionHolder also
 * reads tab.items, so tab must be set before any row is tapped.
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

public class PermissionFragment extends Fragment {
   public PermissionTab tab;
   public Context context;
   public MultiTypeAdapter adapter;
   public RecyclerView recyclerView;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.context = context;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Setup runs only on the first call; the cached RecyclerView is returned on every later
      // call.
      if (recyclerView == null) {
         recyclerView = (RecyclerView)inflater.inflate(R.layout.appi_appinfo_defined_permission, container, false);
         ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
         adapter = new MultiTypeAdapter(this);
         recyclerView.setAdapter(adapter);
         recyclerView.addItemDecoration(new SpacingItemDecoration(this));
      }

      return recyclerView;
   }
}
