/*
 * Shows the apps held in the BoostWorker result, each row with its own close button. onCreateView
 * inflates the layout and fails fast, naming the first required view that is missing.
 * onViewCreated tints the list and confirm button, installs a BoostResultAdapter and hands the
 * result two AppListObservers, one for the count and empty animation and one for the rows. On
 * resume it runs refreshTask once and rebinds every row; onPause removes any pending refreshTask
 * from the main-thread Handler.
 */
package app.boost;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.c1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.RamUsageCard;

import ads.ActionClickListener;
import app.cleaner.ui.BaseFragment;
import app.cleaner.ui.CallbackObserver;
import app.tasks.TaskRunnable;
import bindings.BoostScanResultBinding;
import format.FileSizeFormatter;
import graphics.DrawableUtils;
import theme.ColorStateListHelper;

import od.q_2;

public class BoostResultFragment extends BaseFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Null until onCreateView returns; onViewCreated and AppListObserver check it before every
     * use, while onResume skips its rebind when it is null.
     */
    public BoostScanResultBinding binding;
    /**
     * Main-looper Handler whose queue onResume and onPause clear of refreshTask.
     */
    public final Handler handler;
    public final TaskRunnable refreshTask;
    public final c1_2 viewModel;

    public BoostResultFragment() {
        this.viewModel = i8.f_2.l(this, q_2.a(BoostWorker.class), new m1_2(this, 5), new m1_2(this, 6));
        this.handler = new Handler(Looper.getMainLooper());
        // Created with this fragment; it is run directly in onResume and removed from handler in
        // both onPause and onResume.
        this.refreshTask = new TaskRunnable(this, 7);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i8.f_2.i(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.fragment_boost_scan_result, viewGroup, false);
        // Same fail-fast pattern as BoostResultAdapter: missingId is set before each lookup, so
        // the thrown message names the first absent view, from app_bar through tv_number.
        int missingId = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) FileSizeFormatter.findChildViewById(R.id.app_bar, viewInflate);
        if (appBarLayout != null) {
            missingId = R.id.btn_confirm;
            Button button = (Button) FileSizeFormatter.findChildViewById(R.id.btn_confirm, viewInflate);
            if (button != null) {
                missingId = R.id.btn_confirm_container;
                FrameLayout frameLayout = (FrameLayout) FileSizeFormatter.findChildViewById(R.id.btn_confirm_container, viewInflate);
                if (frameLayout != null) {
                    missingId = R.id.content_container;
                    FrameLayout frameLayout2 = (FrameLayout) FileSizeFormatter.findChildViewById(R.id.content_container, viewInflate);
                    if (frameLayout2 != null) {
                        missingId = R.id.empty_anim;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) FileSizeFormatter.findChildViewById(R.id.empty_anim, viewInflate);
                        if (lottieAnimationView != null) {
                            missingId = R.id.header_container;
                            LinearLayout linearLayout = (LinearLayout) FileSizeFormatter.findChildViewById(R.id.header_container, viewInflate);
                            if (linearLayout != null) {
                                missingId = R.id.ram_usage_card;
                                RamUsageCard ramUsageCard = (RamUsageCard) FileSizeFormatter.findChildViewById(R.id.ram_usage_card, viewInflate);
                                if (ramUsageCard != null) {
                                    missingId = R.id.recycler_view;
                                    RecyclerView recyclerView = (RecyclerView) FileSizeFormatter.findChildViewById(R.id.recycler_view, viewInflate);
                                    if (recyclerView != null) {
                                        missingId = R.id.tv_desc;
                                        TextView textView = (TextView) FileSizeFormatter.findChildViewById(R.id.tv_desc, viewInflate);
                                        if (textView != null) {
                                            missingId = R.id.tv_number;
                                            TextView textView2 = (TextView) FileSizeFormatter.findChildViewById(R.id.tv_number, viewInflate);
                                            if (textView2 != null) {
                                                ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                                                this.binding = new BoostScanResultBinding(rootLayout, appBarLayout, button, frameLayout, frameLayout2, lottieAnimationView, linearLayout, ramUsageCard, recyclerView, textView, textView2);
                                                i8.f_2.h(rootLayout, "binding.root");
                                                return rootLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the callback keeps a queued refresh from running while the fragment is paused.
        this.handler.removeCallbacks(this.refreshTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((BoostWorker) this.viewModel.a()).removeWhitelistedItems();
        // This follows removeWhitelistedItems on the worker, so any change it makes is in place
        // before the refresh and rebind; the pending run is cancelled before the direct run so
        // refreshTask does not run twice back to back.
        this.handler.removeCallbacks(this.refreshTask);
        this.refreshTask.run();
        BoostScanResultBinding currentBinding = this.binding;
        if (currentBinding != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) currentBinding.recyclerView).getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                if (itemCount > 0) {
                    // Rebinds every row so each CloseAppViewHolder rereads isAppStopped and
                    // disables the close button for apps stopped meanwhile, for example from the
                    // app details screen that closeApp opens.
                    adapter.notifyItemRangeChanged(0, itemCount);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i8.f_2.i(view, "view");
        // One colour from CleanerPref tints both the list and the confirm button background.
        int colorPrimary = CleanerPref.INSTANCE.getColorPrimary();
        BoostScanResultBinding resultBinding = this.binding;
        if (resultBinding == null) {
            i8.f_2.C("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) resultBinding.recyclerView;
        i8.f_2.h(recyclerView, "binding.recyclerView");
        ColorStateListHelper.tintRecyclerView(colorPrimary, recyclerView);
        BoostScanResultBinding resultBinding2 = this.binding;
        if (resultBinding2 == null) {
            i8.f_2.C("binding");
            throw null;
        }
        Button button = (Button) resultBinding2.btnConfirm;
        Drawable background = button.getBackground();
        i8.f_2.h(background, "binding.btnConfirm.background");
        button.setBackground(DrawableUtils.tint(background, colorPrimary));
        ((BoostWorker) this.viewModel.a()).result.e(getViewLifecycleOwner(), new CallbackObserver(3, new AppListObserver(this, 0)));
        // A BoostResultAdapter is installed before the kind-1 AppListObserver, which fills the
        // rows with a copy of each list, is given to result, because that observer drops its
        // update when the RecyclerView holds no BoostResultAdapter; the kind-0 observer handed
        // over just above handles the count and empty animation.
        BoostScanResultBinding resultBinding3 = this.binding;
        if (resultBinding3 == null) {
            i8.f_2.C("binding");
            throw null;
        }
        ((RecyclerView) resultBinding3.recyclerView).setAdapter(new BoostResultAdapter());
        BoostScanResultBinding resultBinding4 = this.binding;
        if (resultBinding4 == null) {
            i8.f_2.C("binding");
            throw null;
        }
        ((Button) resultBinding4.btnConfirm).setOnClickListener(new ActionClickListener(this, 4));
        ((BoostWorker) this.viewModel.a()).result.e(getViewLifecycleOwner(), new CallbackObserver(4, new AppListObserver(this, 1)));
    }
}
