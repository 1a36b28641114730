/*
 * Builds the cooler result screen in two steps: onCreateView inflates the layout and fills the
 * binding, then onViewCreated wires the app list, the thermal list and the confirm button,
 * observes the shared model's result and starts a worker thread for the thermal reads. That thread
 * lives from onViewCreated to onDestroyView, which stops it. The fragment and ThermalAdapter hold
 * the same items list.
 */
package app.refresh;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.c40;
import com.velvonor.cleaner.R;

import java.util.ArrayList;

import ads.ActionClickListener;
import app.boost.BoostResultAdapter;
import app.cleaner.misc.ActionHandler;
import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.CallbackObserver;
import app.deviceinfo.ThermalInfo;
import app.tasks.TaskRunnable;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The cooler's scan result: the temperature, the thermal zones (read every 2 s on a worker thread
 * by TaskRunnable kind 8) and the running apps; the button starts cooling.
 * Binding slots: a root, c confirm button, g thermal progress, h app list, i thermal list,
 * j "no thermal data" text, m app count, o temperature.
 */
public final class CoolerResultFragment extends BaseFragment {
    public static final int DEFAULT_POS = 0;
    public static final int INITIAL_VALUE = 0;

    /**
     * Filled in onCreateView; each null slot is a view this layout does not supply.
     */
    public c40 binding;
    /**
     * Bound to the worker thread's looper, so work posted here runs off the main thread.
     */
    public Handler workerHandler;
    private HandlerThread workerThread;
    /**
     * The same list object is handed to ThermalAdapter, so whatever fills it is what the thermal
     * rows show once the adapter is notified.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Scoped to the activity's ViewModelStore, so the model outlives this view and is shared with
     * other fragments of the activity; requireActivity runs only on the first getValue, after
     * attach.
     */
    public final ViewModelLazy viewModel;

    public CoolerResultFragment() {
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CoolerResultViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cooler_result, container, false);
        binding = new c40(root, null, root.findViewById(R.id.btn_confirm), null, null, null,
                root.findViewById(R.id.progress), root.findViewById(R.id.recycler_view),
                root.findViewById(R.id.rv_temp_items), root.findViewById(R.id.thermals_status), null, null,
                root.findViewById(R.id.tv_number), null, root.findViewById(R.id.tv_temperature));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView apps = view.findViewById(R.id.recycler_view);
        apps.setAdapter(new BoostResultAdapter());
        RecyclerView thermals = view.findViewById(R.id.rv_temp_items);
        thermals.setLayoutManager(new LinearLayoutManager(requireContext()));
        thermals.setAdapter(new ThermalAdapter(items));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new ActionClickListener(this, 5));
        ((CoolerResultViewModel) viewModel.getValue()).result.e(getViewLifecycleOwner(),
                new CallbackObserver(6, new ActionHandler(this, 6)));

        workerThread = new HandlerThread("thermal-reader");
        // The thread must be started first: HandlerThread.getLooper returns null for a thread that
        // is not alive.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        workerHandler.post(new TaskRunnable(this, 8));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (workerThread != null) {
            // Pending reads are dropped first, so quitSafely has nothing queued left to run after
            // the view is gone.
            workerHandler.removeCallbacksAndMessages(null);
            workerThread.quitSafely();
            // Cleared so that a second onDestroyView does nothing and a recreated view starts a
            // fresh thread.
            workerThread = null;
        }
    }

    /** One row per thermal zone: its name and temperature. */
    static final class ThermalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList items;

        ThermalAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The framework's two-line row: text1 takes the zone name, text2 its value.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every element of items must be a ThermalInfo, or this cast throws.
            ThermalInfo info = (ThermalInfo) items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.thermalName);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(info.thermalValue);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
