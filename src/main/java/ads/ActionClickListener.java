/*
 * Handles one click by running the behaviour picked by the integer kind, and each case casts the
 * stored target to its own type. The behaviours start an activity, reload a view model, finish an
 * activity, open a per-app statistics screen, expand or collapse a file group, or show an app-list
 * dialog. One class serves many screens, so the caller must pair each kind with a target of the
 * matching type. A mismatch only shows up at click time, as a ClassCastException. The listener
 * reads its two final fields and the clicked view and keeps no other state.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analyzer.ResultItem;

import com.google.android.gms.internal.ads.gm0;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.base.SingleFragmentActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.overlay.OverlayActivity;
import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;

import analyzer.ui.GroupChildChangeRunnable;
import analyzer.ui.GroupViewHolder;

import app.boost.BoostResultFragment;
import app.boost.BoostWorker;
import app.cleaner.ui.BaseViewHolder;
import app.notification.stats.StatisticsFragment;
import app.packages.CleanerDatabaseHolder;
import app.refresh.CoolerResultFragment;
import app.refresh.CoolerResultViewModel;
import app.statistics.OverviewBean;
import app.ui.AlertDialogHolder;
import app.ui.AlertParams;
import app.util.AppUtils;
import app.util2.Utils;
import app.util3.Intrinsics;

import batteryinfo.BatteryInfoFragment;
import batteryinfo.BatterySaverWork;

import app.widget.EmptyStateController;

import applist.PreferenceBinding;

import kotlin.jvm.functions.Function0;

import ui.viewholder.ItemViewHolder;

import filegroup.FileGroup;

/**
 * Shared click listener; {@code kind} selects which action runs on {@code target}.
 */
public final class ActionClickListener
implements View.OnClickListener {
    /**
     * Fixed at construction: values 0 to 8 pick their own case, and any other value falls to the
     * ResultItem dialog branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the type the chosen kind casts to, or
     * the click throws.
     */
    public final Object target;

    /**
     * Arguments come as (target, kind), the reverse of the field order.
     */
    public ActionClickListener(Object object, int i) {
        this.kind = i;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Each case returns on its own, so no case falls into the next.
        switch (kind) {
            case 0: {
                ((AppUtils) target).onStart();
                return;
            }
            case 1: {
                // Kind 1 calls the controller's onRetry callback only when one is set; a null
                // callback leaves the click without effect.
                EmptyStateController controller = (EmptyStateController) target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                Function0 retryCallback = (Function0) controller.onRetry;
                if (retryCallback != null) {
                    retryCallback.invoke();
                }
                return;
            }
            case 2: {
                // The new activity is started from the container's own context, not from the
                // clicked view's.
                View container = (ViewGroup) target;
                Intrinsics.checkNotNullParameter(container, "$container");
                container.getContext().startActivity(new Intent(container.getContext(), CleanActivity.class));
                return;
            }
            // Kinds 3, 4 and 5 do the same thing for three result screens: they fetch the
            // fragment's view model through viewModel.getValue() and call reload() on it.
            case 3: {
                BatteryInfoFragment fragment = (BatteryInfoFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((BatterySaverWork) fragment.viewModel.getValue()).reload();
                return;
            }
            case 4: {
                BoostResultFragment fragment = (BoostResultFragment) target;
                int initialValue = BoostResultFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((BoostWorker) fragment.viewModel.getValue()).reload();
                return;
            }
            case 5: {
                CoolerResultFragment fragment = (CoolerResultFragment) target;
                int initialValue = CoolerResultFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((CoolerResultViewModel) fragment.viewModel.getValue()).reload();
                return;
            }
            case 6: {
                BaseViewHolder holder = (ItemViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // The click is ignored until the holder has an item bound; otherwise the item's
                // package name goes into the bundle under args_pkg_name, and d_2.A gets the
                // context, the StatisticsFragment class and that bundle.
                if (holder.item != null) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    Bundle bundle = new Bundle();
                    Object item = holder.item;
                    Intrinsics.checkNotNull(item);
                    bundle.putString("args_pkg_name", ((OverviewBean) item).packageName);
                    com.bumptech.glide.d_2.A(context, StatisticsFragment.class, bundle);
                }
                return;
            }
            case 7: {
                Activity activity = (OverlayActivity) target;
                CleanerDatabaseHolder companion = OverlayActivity.HOLDER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 8: {
                GroupViewHolder holder = (GroupViewHolder) target;
                int defaultType = GroupViewHolder.TYPE_GROUP;
                // getBindingAdapterPosition returns -1 when the holder is no longer bound, so this
                // check and the size check below drop a click that arrives after the list has
                // changed.
                int position = holder.getBindingAdapterPosition();
                if (position >= 0) {
                    RepeatFileFloatingView owner = holder.owner;
                    if (position < owner.items.size()) {
                        FileGroup fileGroup = (FileGroup) owner.items.get(position);
                        // toggle the expanded state of the tapped group
                        fileGroup.state.expanded ^= true;
                        // The tapped row is redrawn at once, while the insertion or removal of
                        // child rows is posted to the list view's queue and runs after this
                        // handler returns.
                        owner.adapter.notifyItemChanged(position);
                        if (fileGroup.state.expanded) {
                            // expand only when the children are not shown yet
                            if (position == owner.items.size() - 1
                                    || ((FileGroup) owner.items.get(position + 1)).childIndex == -1) {
                                // Example: with items [A, B] where both are groups, tapping A sets
                                // A.expanded to true, and since items[1].childIndex is -1 the
                                // runnable with last argument 0 is posted; tapping A again once
                                // its children follow it posts the runnable with last argument 1.
                                owner.listView.post(new GroupChildChangeRunnable(holder, position, fileGroup, 0));
                            }
                        } else if (position != owner.items.size() - 1
                                && ((FileGroup) owner.items.get(position + 1)).childIndex != -1) {
                            // collapse only when the children are currently shown
                            owner.listView.post(new GroupChildChangeRunnable(holder, position, fileGroup, 1));
                        }
                    }
                }
                return;
            }
            default: {
                ResultItem item = (ResultItem) target;
                // Any kind outside 0–8 treats target as a ResultItem. Its app list goes to the
                // binding and its label becomes the dialog title.
                PreferenceBinding binding = new PreferenceBinding(view.getContext(), item.apps);
                gm0 builder = new gm0((Context) binding.context);
                builder.y(item.label);
                AlertParams params = (AlertParams) builder.e;
                // Clearing view and setting layoutId makes the dialog use the app-list layout,
                // whose recycler_view and progressBar are looked up once the dialog is built.
                params.view = null;
                params.layoutId = R.layout.appa_dialog_app_list;
                builder.v(android.R.string.cancel, null);
                AlertDialogHolder dialog = builder.A();
                Utils.theme.dialogTinter.tint(dialog);
                // With outside touches ignored, the dialog closes only through the cancel button
                // set above or through code.
                dialog.setCanceledOnTouchOutside(false);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
                // If the layout lacks the list or the progress bar, the dialog is dismissed right
                // away and no loading starts.
                if (recyclerView == null) {
                    dialog.dismiss();
                } else {
                    androidx.recyclerview.widget.f_2 adapter = new androidx.recyclerview.widget.f_2(binding, 4);
                    // The same adapter is kept on the binding and set on the RecyclerView, so both
                    // refer to one instance.
                    binding.adapter = adapter;
                    recyclerView.setAdapter(adapter);
                    View progressBar = dialog.findViewById(R.id.progressBar);
                    if (progressBar == null) {
                        dialog.dismiss();
                    } else {
                        // load the app list off the main thread
                        AsyncTask.execute(new androidx.emoji2.text.m_2(binding, dialog, progressBar, 13));
                    }
                }
                return;
            }
        }
    }
}
