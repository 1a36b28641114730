/*
 * A Fragment that hosts the receivers page. Its tab is read by ReceiverHolder through the
 * MultiTypeAdapter's data. onCreateView creates the RecyclerView and adapter on the first call and
 * returns the same view afterwards.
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

/**
 * The receivers page (its section is set by the pager); rows come from MultiTypeAdapter kind 1.
 */
public class AppInfoAdapter extends Fragment {
    /**
     * Null until assigned; ReceiverHolder ignores taps while it is null.
     */
    public ScanState tab;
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
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.appi_appinfo_list, container, false);
            ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
            // Receives this fragment; ReceiverHolder casts the adapter's data back to this class
            // to reach tab.
            adapter = new MultiTypeAdapter(this);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        }
        return recyclerView;
    }
}
