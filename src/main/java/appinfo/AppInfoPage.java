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
import com.velvonor.lib.appinfo.AppInfoActivity;
import core.AppContext;
import theme.ColorStateListHelper;

/**
 * The requested-permissions page (its section is set by the pager); rows come from
 * MultiTypeAdapter kind 5. appInfo is the general section of the same package, whose settings
 * page the rows offer for managing permissions.
 */
public class AppInfoPage extends Fragment {
    public RequestedPermissionsTab tab;
    public AppInfoSection appInfo;
    public Context context;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appInfo = ((AppInfoActivity) requireActivity()).appInfo;
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.appi_appinfo_list, container, false);
            ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
            adapter = new MultiTypeAdapter(this);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        }
        return recyclerView;
    }
}
