/*
 * Shared screen for showing scan results and starting a clean. onCreateView inflates
 * fragment_scan_result, adds an optional header and tints the confirm button with the stored
 * primary colour. onViewCreated then wires the list, calls the subclass's setupView and builds the
 * adapter through createAdapter. It also passes a CallbackObserver around ActionHandler(this, 1)
 * to the view model's result. A tap on the confirm button calls startClean on the view model
 * returned by getViewModel.
 */
package app.cleaner.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.misc.ActionHandler;

import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;

import junk.ResultAdapter;

import graphics.DrawableUtils;

import theme.ColorStateListHelper;

public abstract class BaseScanResultFragment<T extends Selectable, VM extends CleanViewModel, VH extends CheckableViewHolder> extends BaseFragment implements View.OnClickListener {
    public abstract ResultAdapter createAdapter(RecyclerView recyclerView);

    public abstract CleanViewModel getViewModel();

    public abstract void setupView();

    public CheckableAdapter adapter;

    /**
     * Throws until onViewCreated has assigned the adapter.
     */
    public final CheckableAdapter getAdapter() {
        CheckableAdapter adapter = this.adapter;
        if (adapter != null) {
            return adapter;
        }
        throw new IllegalStateException("lateinit property adapter has not been initialized");
    }
    public RecyclerView recyclerView;

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        throw new IllegalStateException("lateinit property recyclerView has not been initialized");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_scan_result;
    }

    /**
     * Any value not above 0 means no header is added.
     */
    public int getHeaderLayout() {
        return -1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getHeaderLayout() > 0) {
            // Passing header_container as the root attaches the header inside it.
            inflater.inflate(getHeaderLayout(), (ViewGroup) view.findViewById(R.id.header_container));
        }
        if (view != null) {
            Button button = (Button) view.findViewById(R.id.btn_confirm);
            if (button != null) {
                button.setBackground(DrawableUtils.tint(button.getBackground(), CleanerPref.INSTANCE.getColorPrimary()));
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final View findViewById = view.findViewById(R.id.recycler_view);
        this.recyclerView = (RecyclerView) findViewById;

        ColorStateListHelper.applyColor(CleanerPref.INSTANCE.getColorPrimary(), getRecyclerView());

        final TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        // The button text is set after setupView, so it replaces any text setupView gives the
        // button.
        setupView();
        btnConfirm.setText(R.string.string_clean);

        // createAdapter receives the list view before any adapter or layout manager is set on it.
        final ResultAdapter resultAdapter = createAdapter(getRecyclerView());
        adapter = resultAdapter;

        RecyclerView recyclerView2 = getRecyclerView();
        recyclerView2.setAdapter(getAdapter());

        recyclerView2.getContext();
        // Orientation 1 is vertical, and the layout is not reversed.
        recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));

        // The view lifecycle owner is passed, not the fragment itself.
        getViewModel().result.e(getViewLifecycleOwner(), new CallbackObserver(0, new ActionHandler(this, 1)));
    }

    @Override
    public final void onClick(View v) {
        Integer num;
        // A null view gives a null id, so nothing happens; any id but btn_confirm is ignored.
        num = v != null ? v.getId() : null;
        if (num != null && num == R.id.btn_confirm) {
            getViewModel().startClean();
        }
    }
}
