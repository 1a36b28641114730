/*
 * Runs one storage scan per fragment instance and shows its result. startScan hands the folder to
 * a FileTreeAnalyzer on a worker thread, which feeds every node to a ScanResultBuilder; the built
 * ScanResult comes back through the main-thread handler into onScanFinished, which stores it in
 * state and swaps the progress layout for the summary list. While the worker runs, a
 * self-reposting task on the same handler copies the analyzer's current path into the progress
 * text. The canceled flag, set in onDestroy, and the nulled scanBinding, set in onDestroyView,
 * stop the poller and drop a late result. The adapter reads state and dismissedTypes, and openCard
 * and closeCard manage the one open card.
 */
package scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l1_2;
import androidx.recyclerview.widget.m0_2;

import com.applovin.exoplayer2.a.l_2;
import com.velvonor.cleaner.R;
import com.velvonor.lib.fileanalyzer.view.LargeFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RecentFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;
import com.velvonor.lib.fileanalyzer.view.ScreenShotFloatingView;

import java.util.HashSet;

import ads.AdView;
import analyzer.FileTreeAnalyzer;
import analyzer.model.AnalyzeResult;
import analyzer.model.ListItem;
import analyzer.ui.AnalyzeCardView;
import app.scan.ScanViewModel;
import app.storage.TimeUtils;
import filetree.FileItem;
import result.ScanResult;

/**
 * The file analyzer's screen. It walks the folder named by the "analyze_path" argument on a
 * background thread, showing the folder being read, then lists one summary row per section; a tap
 * on a row opens that section's card over the list, and back closes the card again.
 */
public class ScanFragment extends Fragment {
    public static final int STATE = 0;
    public static final int defaultFlag = 0;

    /**
     * Main-looper handler: the path poller, the finished result and the delayed card removal all
     * run through it, so they touch views on the UI thread, and onDestroy clears all of them at
     * once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Section types whose card was last closed with shouldCloseOnResult true; their summary rows
     * are drawn at half opacity.
     */
    public final HashSet<Integer> dismissedTypes = new HashSet<>();
    public ScanBinding scanBinding;
    /**
     * Kept so onDestroy can set its canceled flag and stop the worker thread.
     */
    public FileTreeAnalyzer analyzer;
    /**
     * The finished result, null until the scan ends; it outlives the view, so a recreated view
     * shows it again without rescanning.
     */
    public ScanResult state;
    public m0_2 mAdapter;
    public FrameLayout contentView;
    /**
     * The card currently shown; openCard does nothing while it is set.
     */
    public AnalyzeCardView mFloatingView;
    public AdView adView;
    public boolean adDismissed;

    /**
     * The views of the scanning screen.
     */
    public static final class ScanBinding {
        public final View root;
        public final View analyzingLayout;
        public final FrameLayout animContainer;
        public final TextView analyzingTips;
        public final TextView analyzingPath;
        public final RecyclerView resultList;
        public final FrameLayout floatingContainer;

        /**
         * Looks each view up once by id; an id missing from the layout leaves its field null.
         */
        public ScanBinding(View root) {
            this.root = root;
            this.analyzingLayout = root.findViewById(R.id.analyzing_layout);
            this.animContainer = root.findViewById(R.id.analyzing_anim_container);
            this.analyzingTips = root.findViewById(R.id.analyzing_tips);
            this.analyzingPath = root.findViewById(R.id.analyzing_path);
            this.resultList = root.findViewById(R.id.result_list);
            this.floatingContainer = root.findViewById(R.id.floating_container);
        }
    }

    public final ScanBinding getScanBinding() {
        return scanBinding;
    }

    public final ScanResult getState() {
        return state;
    }

    public final AnalyzeResult getAnalyzeResult() {
        return state;
    }

    /**
     * The provider hands back the same view model for this fragment on every call, so building a
     * provider each time does not make a new model.
     */
    public final ScanViewModel getViewModel() {
        return new ViewModelProvider(this).get(ScanViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fa_fragment_analyze, container, false);
        scanBinding = new ScanBinding(root);
        // Cards go into the floating container rather than the list, which is how they appear over
        // it.
        contentView = scanBinding.floatingContainer;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        scanBinding.resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must be set before showResult, which notifies it.
        mAdapter = new SummaryAdapter();
        scanBinding.resultList.setAdapter(mAdapter);
        // A result from an earlier view of this fragment is shown straight away and the scan is
        // skipped.
        if (state != null) {
            showResult();
            return;
        }
        showAnimation(scanBinding.animContainer);
        startScan();
    }

    private void startScan() {
        // requireArguments throws when the fragment was created without arguments; a missing or
        // empty path falls back to TimeUtils.analyzePath.
        String path = requireArguments().getString("analyze_path");
        if (path == null || path.isEmpty()) {
            path = TimeUtils.analyzePath;
        }
        final String scanPath = path;
        final FileTreeAnalyzer treeAnalyzer = new FileTreeAnalyzer();
        analyzer = treeAnalyzer;
        // Taken here on the main thread: the worker uses only the application context, which stays
        // valid after the fragment is detached, when requireContext would throw.
        final android.content.Context appContext = requireContext().getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The poller reposts itself every 100 ms until the view is gone, a result exists
                // or the scan was canceled; before the analyzer reports a folder it shows the
                // start path.
                if (scanBinding != null && state == null && !treeAnalyzer.canceled) {
                    String current = treeAnalyzer.currentPath;
                    scanBinding.analyzingPath.setText(current != null ? current : scanPath);
                    handler.postDelayed(this, 100);
                }
            }
        });
        new Thread(() -> {
            // analyze can return null, in which case nothing is visited and the result stays empty
            // with a scanned size of 0.
            FileItem root = treeAnalyzer.analyze(scanPath);
            ScanResultBuilder builder = new ScanResultBuilder();
            if (root != null) {
                treeAnalyzer.traverse(root, builder);
            }
            // A scan canceled in onDestroy drops its partial result here instead of building it.
            if (treeAnalyzer.canceled) {
                return;
            }
            ScanResult result = builder.build(appContext);
            result.scannedCount = treeAnalyzer.scannedCount;
            result.scannedSize = root != null ? root.size : 0;
            // The second check covers a cancel or a destroyed view between the worker finishing
            // and this task running.
            handler.post(() -> {
                if (treeAnalyzer.canceled || scanBinding == null) {
                    return;
                }
                onScanFinished(result);
            });
        }, "file-analyzer").start();
    }

    /**
     * Shows the scanning animation in the container. This screen shows the tips and path texts.
     */
    public void showAnimation(FrameLayout containerView) {
    }

    public void stopAnimation(FrameLayout containerView) {
    }

    /**
     * state is stored first because showResult notifies the adapter, which takes its row count
     * from state.
     */
    public void onScanFinished(ScanResult result) {
        state = result;
        stopAnimation(scanBinding.animContainer);
        showResult();
    }

    private void showResult() {
        scanBinding.analyzingLayout.setVisibility(View.GONE);
        scanBinding.resultList.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the card of one section over the list.
     */
    public final void openCard(ListItem item) {
        // Only one card at a time, and none before the scan has finished.
        if (mFloatingView != null || state == null) {
            return;
        }
        AnalyzeCardView card = createCard(item.type);
        if (card == null) {
            return;
        }
        final int type = item.type;
        // Clears anything left in the container, then fills it with the card (-1 is MATCH_PARENT
        // for both sizes).
        contentView.removeAllViews();
        contentView.addView(card, new FrameLayout.LayoutParams(-1, -1));
        // The listener captures this type and card, so closing always refers to the card opened
        // here.
        card.setCloseListener(() -> closeCard(type, card));
        mFloatingView = card;
        // The card gets the result only after it is attached to the container.
        card.setAnalyzeResult(state);
    }

    private void closeCard(int type, AnalyzeCardView card) {
        // A card that reports shouldCloseOnResult marks its section as dismissed; otherwise the
        // mark is cleared, so a later close can undo an earlier one.
        if (!card.shouldCloseOnResult()) {
            dismissedTypes.remove(type);
        } else {
            dismissedTypes.add(type);
        }
        new l_2(this, type, card).onDismiss();
        // The fade takes 300 ms; the card leaves the container when it is over.
        handler.postDelayed(() -> {
            // The 320 ms delay leaves 20 ms past the fade before the card is torn down.
            card.onDestroyView();
            // If the view is gone by now the container was nulled, and only the card is destroyed.
            if (contentView != null) {
                contentView.removeView(card);
            }
        }, 320);
    }

    /**
     * Maps a ScanResultBuilder section type to its card; any other type gives null and openCard
     * then opens nothing.
     */
    private AnalyzeCardView createCard(int type) {
        switch (type) {
            case ScanResultBuilder.TYPE_REDUNDANT:
                return new RedundantFileFloatingView(requireContext());
            case ScanResultBuilder.TYPE_REPEAT:
                return new RepeatFileFloatingView(requireContext());
            case ScanResultBuilder.TYPE_LARGE:
                return new LargeFileFloatingView(requireContext());
            case ScanResultBuilder.TYPE_SCREENSHOT:
                return new ScreenShotFloatingView(requireContext());
            case ScanResultBuilder.TYPE_RECENT:
                return new RecentFileFloatingView(requireContext());
            default:
                return null;
        }
    }

    /**
     * Back first closes an open card; true means the press was used.
     */
    public boolean handleBackPressed() {
        // Returns false when no card is open so the caller can run its own back handling.
        AnalyzeCardView card = mFloatingView;
        if (card == null) {
            return false;
        }
        // This path has no ListItem, so the card's own type is used.
        closeCard(card.getAnalyzeType(), card);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // An open card is destroyed with the view; the container is nulled so a pending delayed
        // removal skips it.
        if (mFloatingView != null) {
            mFloatingView.onDestroyView();
            mFloatingView = null;
        }
        // A null binding stops the path poller and makes a late result be dropped.
        scanBinding = null;
        contentView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The worker checks canceled after traversal, and the posted result checks it again.
        if (analyzer != null) {
            analyzer.canceled = true;
        }
        // Removes every pending task of this handler: the poller, an undelivered result and any
        // card removal still waiting.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * One summary row per section: title, summary and size.
     */
    final class SummaryAdapter extends m0_2 {
        @Override
        public int getItemCount() {
            // No rows until the scan has a result.
            return state != null ? state.items.size() : 0;
        }

        @Override
        public l1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SummaryHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fa_item_analyze_summary, parent, false));
        }

        @Override
        public void onBindViewHolder(l1_2 holder, int position) {
            // Rows follow the order of state.items; summary and size are read through their
            // sources each time a row binds.
            ListItem item = (ListItem) state.items.get(position);
            SummaryHolder row = (SummaryHolder) holder;
            row.item = item;
            row.title.setText(item.title);
            row.summary.setText(item.summarySource.getSummary());
            row.size.setText(item.sizeSource.getSize());
            // Dismissed sections stay in the list, only faded.
            row.itemView.setAlpha(dismissedTypes.contains(item.type) ? 0.5f : 1f);
        }
    }

    final class SummaryHolder extends l1_2 implements View.OnClickListener {
        final TextView title;
        final TextView summary;
        final TextView size;
        ListItem item;

        SummaryHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            summary = view.findViewById(R.id.tv_summary);
            size = view.findViewById(R.id.tv_size);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row clicked before it was ever bound has no item and does nothing.
            if (item != null) {
                openCard(item);
            }
        }
    }
}
