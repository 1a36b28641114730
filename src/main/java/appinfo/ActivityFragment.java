/*
 * Shows the activities section of the report held by AppInfoActivity. onCreateView resolves data
 * once, falling back to an empty ActivityTab when the report or its slot 2 is missing. This must
 * happen before ActivityAdapter is created, because the adapter reads data through this fragment
 * for its count and bindings.
 */
package appinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvonor.cleaner.R;
import com.velvonor.lib.appinfo.AppInfoActivity;

import core.AppContext;
import reports.ReportHolder;
import theme.ColorStateListHelper;

/**
 * The activities page. Its section (slot 2) comes from the report the activity holds.
 */
public class ActivityFragment extends Fragment {
    public ActivityTab data;
    public Context context;
    public RecyclerView recyclerView;
    public ActivityAdapter adapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resolved only while still null, so a section assigned beforehand is kept.
        if (data == null) {
            ReportHolder report = ((AppInfoActivity) requireActivity()).prefs;
            data = report == null ? new ActivityTab() : (ActivityTab) report.getSection(2);
            if (data == null) {
                // An empty tab has null items, which ActivityAdapter.getItemCount treats as zero
                // rows.
                data = new ActivityTab();
            }
        }
        // The list view and adapter are built once and returned again on later calls.
        if (recyclerView == null) {
            recyclerView = (RecyclerView) inflater.inflate(R.layout.appi_appinfo_list, container, false);
            ColorStateListHelper.applyColors(recyclerView, AppContext.component.theme);
            adapter = new ActivityAdapter(this);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        }
        return recyclerView;
    }
}
