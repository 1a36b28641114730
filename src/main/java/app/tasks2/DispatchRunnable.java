/*
 * Packs a small action id and two untyped arguments into one Runnable, so many unrelated callbacks
 * can share a single class: font loading, strict-mode penalties, job completion, futures, report
 * sending, ad display and screen updates. run() switches on actionId, casts first and second to
 * the types that branch expects and acts on them. A wrong pairing of id and arguments fails with
 * ClassCastException only when the task runs. Two branches are moved into private helpers that
 * read the same two fields, and several branches take the monitor of the objects they were given
 * before changing them.
 */
package app.tasks2;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.ResultListener2;

import app.analyzer2.ActionCallback;
import app.boost.BoostCompleteFragment;
import app.clean.anim.CleanAnimFragment;
import app.cleaner.misc2.AppUtils;
import app.packages.AppListListener;
import app.packages.AppListManager;
import app.refresh.CompleteFragment;
import app.refresh.CoolerResultFragment;
import app.deviceinfo.DeviceInfoClickListener;
import app.util.ViewAction;
import app.util3.DeferredSet;
import app.util3.NullChecks;
import app.util3.OnceProvider;

import core.AppManagerTag;

import core.AppContext;

import batteryinfo.BatteryAnimFragment;
import batteryinfo.BatteryReceiver;
import batteryinfo.CleanedCallback;

import billing.PurchaseProcessor;

import com.applovin.exoplayer2.l.w_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.c40;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.cpu.CoolerActivity;
import com.velvonor.cleaner.biz.device_info.DeviceInfoActivity;

import completion.Completer;

import events.EventListener;
import events.EventPayload;

import executors.PriorityThreadFactory;
import executors.ResultFuture;

import kotlin.jvm.functions.Function0;

import futures.BaseFuture;

import junk.JunkGroup;
import junk.ResultAdapter;

import launcher.AppLauncher;

import priorities.SendPriority;

import reports.ReportSender;

import sending.EventTransport;
import sending.SendContext;
import sending.SendRuntime;

import strictmode.FragmentPolicies;
import strictmode.PolicyConfig;
import strictmode.PolicyViolation;

import sysinfo.SystemInfo;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Runs one of several actions, chosen by {@link #actionId}, on the two stored arguments. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(); ids without a case of their own, such as 1 and 11, reach the
     * default branch.
     */
    public final int actionId;
    /**
     * Usually the object being acted on, such as an outer instance, a provider or a callback; its
     * real type depends on actionId.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int actionId, Object first, Object second) {
        this.actionId = actionId;
        this.first = first;
        this.second = second;
    }

    /**
     * Adds a provided value to a DeferredSet. While values is still null, the provider itself is
     * queued in pendingProviders; otherwise it is resolved at once with get() and its value added.
     * Holding the set's monitor stops the null check and the add from interleaving with other code
     * that locks the same set.
     */
    private final void deliverResult() {
        DeferredSet this$0 = (DeferredSet) this.first;
        EventPayload result = (EventPayload) this.second;
        synchronized (this$0) {
            if (this$0.values == null) {
                this$0.pendingProviders.add(result);
            } else {
                this$0.values.add(result.get());
            }
        }
    }

    /**
     * Replaces the manager's app list with allApps and hands the new list to every registered
     * listener, then marks the manager as loaded.
     */
    private final void refreshApps() {
        AppListManager this$0 = (AppListManager) this.first;
        List allApps = (List) this.second;
        AppManagerTag appManagerTag = AppListManager.instanceHolder;
        NullChecks.checkParameter(this$0, "this$0");
        NullChecks.checkParameter(allApps, "$allApps");
        // The list is cleared and refilled under the apps lock, so a reader that also locks it
        // never sees it half filled. Listeners are called while that lock is still held, with the
        // listeners lock taken inside it.
        synchronized (this$0.apps) {
            this$0.apps.clear();
            this$0.apps.addAll((Collection) allApps);
            // Listeners get a read-only view backed by apps rather than a copy, so they cannot
            // change it, and later refills show through the same view.
            List tApps = Collections.unmodifiableList(this$0.apps);
            synchronized (this$0.listeners) {
                Iterator it = this$0.listeners.iterator();
                while (it.hasNext()) {
                    AppListListener l = (AppListListener) it.next();
                    NullChecks.checkExpression(tApps, "tApps");
                    l.onAppsLoaded(tApps);
                }
            }
        }
        // isLoaded is set only after every listener has been called, and under the manager's own
        // monitor rather than the apps lock.
        synchronized (this$0) {
            this$0.isLoaded = true;
        }
    }

    /**
     * Each branch ends in a return or a throw, so no case falls through into the next.
     */
    @Override
    public final void run() {
        int actionId = this.actionId;
        int i = 0;
        switch (actionId) {
            case 0:
                ((AppLauncher) this.first).onTypefaceLoaded((Typeface) this.second);
                return;
            case 2:
                String str = (String) this.first;
                PolicyViolation violation = (PolicyViolation) this.second;
                PolicyConfig policy = FragmentPolicies.defaultPolicy;
                NullChecks.checkParameter(violation, "$violation");
                // Logs the violation together with the given string and then rethrows it, so the
                // thread running this task stops with the violation itself.
                Log.e("FragmentStrictMode", NullChecks.concat(str, "Policy violation with PENALTY_DEATH in "), violation);
                throw violation;
            case 3:
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                return;
            case 4:
                w_2.a((w_2) this.first, (w_2.b_2) this.second);
                return;
            case 5:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.first,
                        (com.applovin.exoplayer2.m.o_2) this.second);
                return;
            case 6:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.first, (String) this.second);
                return;
            case 7:
                com.applovin.exoplayer2.m.n_2.a_2.a((com.applovin.exoplayer2.m.n_2.a_2) this.first, (Exception) this.second);
                return;
            case 8:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int jobMarker = JobInfoSchedulerService.c;
                // Passing false tells the JobScheduler that the job is done and need not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 9:
                OnceProvider onceProvider = (OnceProvider) this.first;
                EventPayload payload = (EventPayload) this.second;
                // The provider accepts exactly one payload; once delegate is no longer EMPTY, a
                // second call throws.
                if (onceProvider.delegate == OnceProvider.EMPTY) {
                    EventListener handler = null;
                    // The handler is taken and cleared, and the payload stored, in one locked
                    // step. The handler is then called outside the lock, so its code runs without
                    // holding the provider's monitor.
                    synchronized (onceProvider) {
                        EventListener pending = onceProvider.handler;
                        onceProvider.handler = null;
                        onceProvider.delegate = payload;
                        handler = pending;
                    }
                    handler.onProvided(payload);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 10:
                deliverResult();
                return;
            case 12:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and strict-mode policy are applied to the calling thread before the
                // wrapped task runs, so the task runs under both; a null policy leaves the
                // thread's current one in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 13:
                Callable callable = (Callable) this.first;
                Completer completer = (Completer) this.second;
                try {
                    Object value = callable.call();
                    // The value is stored straight into the completer's future, by
                    // compare-and-set, instead of going through the completer.
                    ResultFuture future = (ResultFuture) completer.future;
                    int futureMarker = ResultFuture.INIT_MARKER;
                    future.getClass();
                    // A null result is stored as the NULL_VALUE marker, so the future's null state
                    // keeps meaning that no value has been set yet.
                    if (value == null) {
                        value = BaseFuture.NULL_VALUE;
                    }
                    // The compare-and-set succeeds only while the future still holds null. If a
                    // value is already there, this result is dropped and complete() is not run a
                    // second time.
                    if (BaseFuture.atomicHelper.casValue(future, null, value)) {
                        BaseFuture.complete(future);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the callable becomes the future's failure instead of
                    // escaping from run().
                    completer.setException(e);
                    return;
                }
            case 14:
                ReportSender reportSender = (ReportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                reportSender.getClass();
                try {
                    EventTransport transport = reportSender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (transport instanceof EventTransport) {
                        // The transport's context is copied with HIGHEST priority and handed to
                        // the shared runtime's scheduler.
                        SendContext sendContext = transport.context.withPriority(priority);
                        SendRuntime.getInstance().scheduler.schedule(sendContext, 1);
                    } else {
                        String tag = com.bumptech.glide.e_2.y("ForcedSender");
                        // Level 5 is Log.WARN; the message is formatted only when that level is
                        // loggable for the tag.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException unused) {
                    // a failed forced send is ignored; the latch is released anyway
                }
                countDownLatch.countDown();
                return;
            case 15:
                View hostView = (View) this.first;
                ViewAction viewAction = (ViewAction) this.second;
                // The action runs only while the view still has a parent; a detached view is
                // skipped silently.
                if (hostView.getParent() != null) {
                    viewAction.perform();
                }
                return;
            case 16:
                ((PurchaseProcessor) this.first).onPurchasesUpdated((List) this.second);
                return;
            case 17:
                refreshApps();
                return;
            case 18:
                Function0 tryShowAd = (Function0) this.first;
                AnalyzeActivity this$0 = (AnalyzeActivity) this.second;
                int analyzeMarker = AnalyzeActivity.UNUSED_ZERO;
                NullChecks.checkParameter(tryShowAd, "$tryShowAd");
                NullChecks.checkParameter(this$0, "this$0");
                // When tryShowAd returns false the activity finishes at once; when it returns true
                // the activity is left open.
                if (!((Boolean) tryShowAd.invoke()).booleanValue()) {
                    this$0.finish();
                    return;
                }
                return;
            case 19:
                Function0 tryShowAd2 = (Function0) this.first;
                BatterySaverActivity this$02 = (BatterySaverActivity) this.second;
                int batteryMarker = BatterySaverActivity.UNUSED_ZERO;
                NullChecks.checkParameter(tryShowAd2, "$tryShowAd");
                NullChecks.checkParameter(this$02, "this$0");
                // Same rule as the analyzer branch: finish now unless tryShowAd returns true.
                if (!((Boolean) tryShowAd2.invoke()).booleanValue()) {
                    this$02.finish();
                    return;
                }
                return;
            case 20:
                BatterySaverActivity this$03 = (BatterySaverActivity) this.first;
                CleanAnimFragment completeFragment = (BatteryAnimFragment) this.second;
                int batteryMarker2 = BatterySaverActivity.UNUSED_ZERO;
                NullChecks.checkParameter(this$03, "this$0");
                NullChecks.checkParameter(completeFragment, "$completeFragment");
                // With no pending ad, the completion animation is finished directly. Otherwise the
                // view model's adShowing flag is raised before the ad is shown, and the fragment
                // and activity go to the ad's callback.
                if (this$03.adHelper == null) {
                    completeFragment.finishAnimation();
                    return;
                }
                this$03.getViewModel().adShowing = true;
                ResultListener2 resultListener2 = this$03.adHelper;
                NullChecks.checkNotNullValue(resultListener2);
                resultListener2.show(this$03, new CleanedCallback(0, completeFragment, this$03));
                // Clearing adHelper after show means a later run of this branch takes the no-ad
                // path and finishes the animation directly.
                this$03.adHelper = null;
                return;
            case 21:
                ResultListener2 resultListener22 = (ResultListener2) this.first;
                BatterySaverActivity this$04 = (BatterySaverActivity) this.second;
                NullChecks.checkParameter(resultListener22, "$ad");
                NullChecks.checkParameter(this$04, "this$0");
                // Shows the given ad over the activity, with a callback built from that same
                // activity.
                resultListener22.show(this$04, new batteryinfo.ActionCallback(this$04, 1));
                return;
            case 22:
                BoostActivity this$05 = (BoostActivity) this.first;
                CleanAnimFragment completeFragment2 = (BoostCompleteFragment) this.second;
                int boostMarker = BoostActivity.STATE_NONE;
                NullChecks.checkParameter(this$05, "this$0");
                NullChecks.checkParameter(completeFragment2, "$boostCompleteFragment");
                ResultListener2 resultListener23 = this$05.boostAd;
                if (resultListener23 != null) {
                    // The exit dialog is dismissed and dropped before the ad is shown, so it does
                    // not stay open over the ad.
                    Dialog dialog = this$05.exitDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    this$05.exitDialog = null;
                    resultListener23.show(this$05, new CleanedCallback(1, this$05, completeFragment2));
                    // As in the battery branch, the ad is cleared once shown, so this branch
                    // cannot show it twice.
                    this$05.boostAd = null;
                    return;
                }
                completeFragment2.finishAnimation();
                return;
            case 23:
                Function0 tryShowAd3 = (Function0) this.first;
                CleanActivity this$06 = (CleanActivity) this.second;
                int cleanMarker = CleanActivity.STATE_NONE;
                NullChecks.checkParameter(tryShowAd3, "$tryShowAd");
                NullChecks.checkParameter(this$06, "this$0");
                // Finish now unless tryShowAd returns true.
                if (!((Boolean) tryShowAd3.invoke()).booleanValue()) {
                    this$06.finish();
                    return;
                }
                return;
            case 24:
                ResultAdapter this$07 = (ResultAdapter) this.first;
                JunkGroup dividerItem = (JunkGroup) this.second;
                NullChecks.checkParameter(this$07, "this$0");
                NullChecks.checkParameter(dividerItem, "$dividerItem");
                // The row is located by indexOf in items and refreshed with payload 0, which
                // RecyclerView passes to onBindViewHolder for a partial rebind.
                this$07.notifyItemChanged(this$07.items.indexOf(dividerItem), 0);
                return;
            case 25:
                CoolerActivity this$08 = (CoolerActivity) this.first;
                CleanAnimFragment completeFragment3 = (CompleteFragment) this.second;
                int coolerMarker = CoolerActivity.STATE_NONE;
                NullChecks.checkParameter(this$08, "this$0");
                NullChecks.checkParameter(completeFragment3, "$completeFragment");
                // Same flow as the battery branch: finish the animation when there is no ad,
                // otherwise mark adShowing, show the ad and clear the field.
                if (this$08.boostAd == null) {
                    completeFragment3.finishAnimation();
                    return;
                }
                this$08.getViewModel().adShowing = true;
                ResultListener2 resultListener24 = this$08.boostAd;
                NullChecks.checkNotNullValue(resultListener24);
                resultListener24.show(this$08, new CleanedCallback(2, completeFragment3, this$08));
                this$08.boostAd = null;
                return;
            case 26:
                ResultListener2 resultListener25 = (ResultListener2) this.first;
                CoolerActivity this$09 = (CoolerActivity) this.second;
                NullChecks.checkParameter(resultListener25, "$ad");
                NullChecks.checkParameter(this$09, "this$0");
                resultListener25.show(this$09, new ActionCallback(this$09, 2));
                return;
            case 27:
                CoolerResultFragment this$010 = (CoolerResultFragment) this.first;
                ArrayList thermalInfos = (ArrayList) this.second;
                int fragmentMarker = CoolerResultFragment.DEFAULT_POS;
                NullChecks.checkParameter(this$010, "this$0");
                ArrayList rvItems = this$010.items;
                // The list is cleared and refilled in place before the adapter is told that the
                // whole data set changed.
                rvItems.clear();
                NullChecks.checkExpression(thermalInfos, "thermalInfos");
                rvItems.addAll(thermalInfos);
                c40 binding1 = this$010.binding;
                // Each step re-reads binding and calls throwUninitialized if it is null, so the
                // view updates stop at the first missing binding.
                if (binding1 != null) {
                    RecyclerView.Adapter adapter = ((RecyclerView) binding1.i).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    c40 binding2 = this$010.binding;
                    if (binding2 != null) {
                        ProgressBar progressBar = (ProgressBar) binding2.g;
                        NullChecks.checkExpression(progressBar, "binding.progress");
                        // 8 is View.GONE and 0 is View.VISIBLE. The progress bar is hidden, the
                        // list is shown only when it has items, and the status text only when it
                        // is empty; with 3 thermal entries, for example, the list is VISIBLE and
                        // the status GONE.
                        progressBar.setVisibility(8);
                        boolean rvItemsEmpty = rvItems.isEmpty();
                        c40 binding3 = this$010.binding;
                        if (binding3 != null) {
                            RecyclerView recyclerView = (RecyclerView) binding3.i;
                            NullChecks.checkExpression(recyclerView, "binding.rvTempItems");
                            recyclerView.setVisibility(rvItemsEmpty ^ true ? 0 : 8);
                            c40 binding4 = this$010.binding;
                            if (binding4 != null) {
                                TextView textView = (TextView) binding4.j;
                                NullChecks.checkExpression(textView, "binding.thermalsStatus");
                                if (!rvItemsEmpty) {
                                    i = 8;
                                }
                                textView.setVisibility(i);
                                c40 binding5 = this$010.binding;
                                if (binding5 != null) {
                                    TextView textView2 = (TextView) binding5.o;
                                    SimpleDateFormat dateFormat = AppUtils.fullDateFormat;
                                    // The header shows the battery temperature last stored in
                                    // BatteryReceiver, not a value taken from thermalInfos.
                                    textView2.setText(AppUtils.formatTemperature(BatteryReceiver.batteryTemperature, true));
                                    return;
                                }
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            case 28:
                DeviceInfoActivity this$011 = (DeviceInfoActivity) this.first;
                TextView it = (TextView) this.second;
                int deviceMarker = DeviceInfoActivity.NO_FLAGS;
                NullChecks.checkParameter(this$011, "this$0");
                NullChecks.checkParameter(it, "$it");
                // Uptime is read on the thread running this task; the text view is updated on the
                // UI thread only if the activity is still valid, so a closed screen gets no
                // update.
                String uptime = SystemInfo.INSTANCE.readUptime();
                if (!AppContext.isActivityInvalid(this$011)) {
                    this$011.runOnUiThread(new androidx.emoji2.text.m_2(this$011, it, uptime, 10));
                    return;
                }
                return;
            default:
                // Writes the number of apps into the count view and attaches a click handler to
                // the card; either cached view may be null and is then skipped.
                DeviceInfoActivity this$012 = (DeviceInfoActivity) this.first;
                List apps = (List) this.second;
                int deviceMarker2 = DeviceInfoActivity.NO_FLAGS;
                NullChecks.checkParameter(this$012, "this$0");
                NullChecks.checkParameter(apps, "$apps");
                TextView textView3 = (TextView) this$012.findCachedView(R.id.apps_count);
                if (textView3 != null) {
                    textView3.setText(String.valueOf(apps.size()));
                }
                View findViewById = this$012.findCachedView(R.id.apps_card);
                if (findViewById != null) {
                    findViewById.setOnClickListener(new DeviceInfoClickListener(this$012, 1));
                    return;
                }
                return;
        }
    }
}
