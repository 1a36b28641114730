/*
 * Runs one deferred job, picked by kind, against target, which must already be the type that case
 * casts it to. The jobs are unrelated: settling a bottom sheet, showing the soft keyboard, pruning
 * and scanning asset pack directories, setting a thread-local flag, starting a remote config
 * fetch, and refreshing several screens. The battery chart and boost card cases repost this same
 * runnable after 1000 ms, and the thermal case does so after 2000 ms on its worker handler. The
 * main-activity case retries after 200 ms until the activity is resumed, so a single instance may
 * run many times.
 */
package app.tasks;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.assetpack.ExecutorSupplier;
import app.boost.BoostResultFragment;
import app.cleaner.misc2.BatteryState;
import app.cleaner.misc2.ThreadUtils;
import app.deviceinfo.DeviceUtils;
import app.deviceinfo.ThermalInfo;
import app.refresh.CoolerResultFragment;
import app.tasks2.DispatchRunnable;
import app.util3.CommonUtils;

import app.widget.DragHelper;

import batteryinfo.BatteryInfoFragment;

import app.dispatch.ScopedRunnable;

import com.applovin.exoplayer2.dispatch.n_2;
import com.applovin.exoplayer2.dispatch.u_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import com.velvonor.cleaner.view.RamUsageCard;
import com.velvonor.lib.fileanalyzer.view.RedundantFileFloatingView;

import app.configstore.DualTaskSource;

import app.floating.FloatingViewHolder;

import app.logging.AcknowledgeParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

import app.taskstate.ConnectivityState;

import app.remoteconfig.ConfigFetchHandler;
import app.remoteconfig.FetchSettings;

import app.prefs.PreferenceBinding;

import pro.PurchaseUiCallback;

import app.results.ResultHandler;

import bindings.BoostScanResultBinding;
import app.ui.ChartUtils;

import app.packs.AssetPackLocation;
import app.packs.PackManager;
import app.packs.PackResolver;
import app.packs.PackSetup;

import analyzer.model.ListItem;

import databinding.BatteryInfoBinding;

import app.taskapi.TaskWrapper;

import app.listeners.ExecutorListener;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 9 each select their own case; any other value runs the floating-view update
     * under default.
     */
    public final int kind;
    /**
     * Cast without any check to the type its kind expects, so a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind runs a different deferred task on the object it was given.
    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                k_2 tracker = (k_2) target;
                tracker.b = false;
                // The behaviour keeps its drag helper private, and its own settle task continues the
                // settling: here only the state check below applies.
                DragHelper dragHelper = null;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.a(tracker.c);
                    return;
                } else if (((BottomSheetBehavior) tracker.a).getState() == BottomSheetBehavior.STATE_SETTLING) {
                    ((BottomSheetBehavior) tracker.a).setState(tracker.c);
                    return;
                } else {
                    return;
                }
            case 1:
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, and "input_method" is the
                // Context.INPUT_METHOD_SERVICE name.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 2:
                // For each pack directory, the directory is cleaned, its latest version may be
                // marked stale, and then each child entry is cleaned.
                PackManager packManager = (PackManager) target;
                Iterator it = ((ArrayList) packManager.getPackDirectories()).iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    // listFiles returns null for a path that is not a readable directory, and such
                    // entries are skipped.
                    if (file.listFiles() != null) {
                        PackManager.cleanDirectory(file);
                        long version = PackManager.getLatestVersion(file, false);
                        // When the latest version on disk differs from the provider's version, a
                        // stale.tmp marker is created inside that version's folder.
                        if (packManager.versionProvider.getVersion() != version) {
                            File versionDir = new File(file, String.valueOf(version));
                            File staleMarker = new File(versionDir, "stale.tmp");
                            try {
                                // A false return for an existing marker is ignored; only an
                                // IOException is logged, and the loop goes on to the next
                                // directory.
                                staleMarker.createNewFile();
                            } catch (IOException e) {
                                PackManager.logger.warn("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // The directory is listed again so that the loop sees its contents after
                        // cleaning and marking.
                        for (File child : file.listFiles()) {
                            PackManager.cleanDirectory(child);
                        }
                    }
                }
                return;
            case 3:
                PackSetup packSetup = (PackSetup) target;
                // The resolver is taken from its supplier afresh on each run.
                PackResolver packResolver = (PackResolver) ((ExecutorSupplier) packSetup.resolverSupplier).get();
                PackManager installedPackManager = packSetup.packManager;
                // The result is discarded, so this call only throws NullPointerException early
                // when packManager is null.
                installedPackManager.getClass();
                HashMap packInfos = new HashMap();
                AcknowledgeParams logger = PackManager.logger;
                HashMap locations = new HashMap();
                // One try covers the whole scan, so an IOException, for example from
                // getCanonicalPath, stops at that directory while keeping the locations already
                // found.
                try {
                    Iterator iterator = ((ArrayList) installedPackManager.getPackDirectories()).iterator();
                    while (iterator.hasNext()) {
                        File packDir = (File) iterator.next();
                        String packPath = installedPackManager.getPackPath(packDir.getName());
                        AssetPackLocation location = null;
                        // A pack with no path or no assets directory gets no location, and so no
                        // loaded info below.
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                location = new AssetPackLocation(packPath, assetsDir.getCanonicalPath());
                            } else {
                                logger.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (location != null) {
                            locations.put(packDir.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    logger.warn("Could not process directory while scanning installed packs: %s", e);
                }
                for (String packName : (Set<String>) locations.keySet()) {
                    packInfos.put(packName, installedPackManager.loadPackInfo(packName));
                }
                // Only packs that have a location reach the resolver.
                ConnectivityState resolveState = packResolver.resolve(packInfos);
                ExecutorSupplier executorSupplier = (ExecutorSupplier) packSetup.executorSupplier;
                TaskWrapper firstQueue = (TaskWrapper) resolveState.listeners;
                // The first listener is added and notified before the second is added. Each runs
                // on an executor taken fresh from the supplier: first the ScopedRunnable over the
                // pack manager, then ResultHandler.
                firstQueue.addListener(new ExecutorListener((Executor) executorSupplier.get(), new ScopedRunnable(installedPackManager, 14)));
                resolveState.notifyListeners();
                TaskWrapper secondQueue = (TaskWrapper) resolveState.listeners;
                secondQueue.addListener(new ExecutorListener((Executor) executorSupplier.get(), ResultHandler.INSTANCE));
                resolveState.notifyListeners();
                return;
            // Sets the binding's thread-local flag to true for the current thread only; other
            // threads keep their own values.
            case 4:
                ((ThreadLocal) ((PreferenceBinding) target).threadFlag).set(Boolean.TRUE);
                return;
            case 5:
                ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) target;
                // When fetching is disabled, this case does nothing.
                if (configFetchHandler.isFetchEnabled()) {
                    FetchSettings settings = configFetchHandler.metadataClient.getFetchSettings();
                    // The result is discarded, so this call only fails fast when clock is null.
                    configFetchHandler.clock.getClass();
                    // While the current time is before backoffEndTime, the fetch is skipped and
                    // onBackoff is called instead.
                    if (new Date(System.currentTimeMillis()).before(settings.backoffEndTime)) {
                        configFetchHandler.onBackoff();
                        return;
                    }
                    DualTaskSource dualTaskSource = (DualTaskSource) configFetchHandler.taskSource;
                    Task firstTask = dualTaskSource.getFirstTask();
                    Task secondTask = dualTaskSource.getSecondTask();
                    // whenAllComplete finishes once both tasks finish, whether they succeed or
                    // fail, so the continuation runs on executor in either case. The second
                    // continuation waits on that one in turn.
                    Task continueWithTask = Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(configFetchHandler.executor, new u_2(configFetchHandler, firstTask, secondTask, 9));
                    Tasks.whenAllComplete(continueWithTask).continueWith(configFetchHandler.executor, new n_2(13, configFetchHandler, continueWithTask));
                    return;
                }
                return;
            case 6:
                BatteryInfoFragment batteryInfoFragment = (BatteryInfoFragment) target;
                // With no binding the chart is left untouched, but the 1000 ms repost below still
                // happens.
                if (batteryInfoFragment.binding != null) {
                    batteryInfoFragment.updateBatteryInfo();
                    BatteryInfoBinding batteryInfoBinding = batteryInfoFragment.binding;
                    if (batteryInfoBinding != null) {
                        k4.g_2 data = (k4.j_2) batteryInfoBinding.chart.getData();
                        if (data != null) {
                            k4.h_2 dataSet = (k4.k_2) data.e(0);
                            // The first run with no data set creates the line set, using the
                            // primary colour and a top-to-bottom gradient that fades to
                            // transparent (colour 0).
                            if (dataSet == null) {
                                int colorPrimary = CleanerPref.INSTANCE.getColorPrimary();
                                k4.k_2 lineDataSet = new k4.k_2();
                                lineDataSet.d = 2;
                                lineDataSet.m(colorPrimary);
                                lineDataSet.K = false;
                                lineDataSet.D = 3;
                                lineDataSet.B = ChartUtils.dpToPx(2.0f);
                                lineDataSet.k = false;
                                lineDataSet.C = true;
                                lineDataSet.z = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{com.bumptech.glide.c_2.w(0.78f, colorPrimary), 0});
                                data.a(lineDataSet);
                                dataSet = lineDataSet;
                            }
                            // The current battery reading is added as one new entry per run, so
                            // the data grows by one point every second while this loop runs.
                            int value = BatteryState.currentValue();
                            data.b(new k4.i_2(dataSet.g(), value));
                            data.c();
                            BatteryInfoBinding refreshedBinding = batteryInfoFragment.binding;
                            if (refreshedBinding != null) {
                                refreshedBinding.chart.f();
                                BatteryInfoBinding rangeBinding = batteryInfoFragment.binding;
                                if (rangeBinding != null) {
                                    // Limits the visible x range to 20 units, so the view stays at
                                    // a fixed width as entries accumulate.
                                    rangeBinding.chart.setVisibleXRangeMaximum(20.0f);
                                    BatteryInfoBinding scrollBinding = batteryInfoFragment.binding;
                                    if (scrollBinding != null) {
                                        scrollBinding.chart.k(data.g());
                                    } else {
                                        // binding is read again before each step. A null found
                                        // here calls i8.f_2.C, and throw null then raises a
                                        // NullPointerException.
                                        i8.f_2.C("binding");
                                        throw null;
                                    }
                                } else {
                                    i8.f_2.C("binding");
                                    throw null;
                                }
                            } else {
                                i8.f_2.C("binding");
                                throw null;
                            }
                        }
                    } else {
                        i8.f_2.C("binding");
                        throw null;
                    }
                }
                // Reposts on every run, including runs where binding or the chart data was null.
                batteryInfoFragment.handler.postDelayed(this, 1000);
                return;
            case 7:
                BoostResultFragment boostResultFragment = (BoostResultFragment) target;
                int mode = BoostResultFragment.DEFAULT_MODE;
                // The card is refreshed and the 1000 ms repost made only while the fragment has no
                // bad parent, is added and is not detached. Otherwise nothing reposts the
                // runnable, so the loop ends.
                if (!boostResultFragment.getBadParent() && !boostResultFragment.isDetached() && boostResultFragment.isAdded()) {
                    BoostScanResultBinding cardHolder = boostResultFragment.binding;
                    if (cardHolder != null) {
                        ((RamUsageCard) cardHolder.ramUsageCard).refresh();
                    }
                    boostResultFragment.handler.postDelayed(this, 1000);
                    return;
                }
                return;
            case 8:
                CoolerResultFragment coolerResultFragment = (CoolerResultFragment) target;
                int pos = CoolerResultFragment.DEFAULT_POS;
                // A bad parent ends the loop, because this branch does not repost.
                if (!coolerResultFragment.getBadParent()) {
                    // With no binding the zones are not read, but the 2000 ms repost below still
                    // happens.
                    if (coolerResultFragment.binding != null) {
                        DecimalFormat decimalFormat = DeviceUtils.decimalFormat;
                        ArrayList thermalInfos = new ArrayList();
                        // Each thermal zone directory is expected to hold a temp file and a type
                        // file; listFiles gives null when the folder cannot be listed, and then
                        // the list stays empty.
                        File[] zones = new File("/sys/devices/virtual/thermal/").listFiles();
                        if (zones != null) {
                            for (File zone : zones) {
                                // An IOException from any zone, such as a missing temp or type
                                // file, drops only that zone and the scan moves on.
                                try {
                                    // The temp reader opens first. If opening the type file
                                    // throws, the outer catch closes the temp reader before
                                    // rethrowing.
                                    FileReader fileReader = new FileReader(zone.getAbsolutePath() + "/temp");
                                    BufferedReader tempReader = new BufferedReader(fileReader);
                                    try {
                                        FileReader typeFileReader = new FileReader(zone.getAbsolutePath() + "/type");
                                        BufferedReader typeReader = new BufferedReader(typeFileReader);
                                        try {
                                            String zoneType = typeReader.readLine();
                                            String zoneTemp = tempReader.readLine();
                                            // Zones with an empty reading, with exactly 0 after
                                            // trimming, or whose formatted value is empty are left
                                            // out.
                                            if (!TextUtils.isEmpty(zoneTemp) && !zoneTemp.trim().equals("0")) {
                                                String formatTemperature = DeviceUtils.formatTemperature(zoneTemp);
                                                if (!TextUtils.isEmpty(formatTemperature)) {
                                                    thermalInfos.add(new ThermalInfo(zoneType, formatTemperature));
                                                }
                                            }
                                            typeReader.close();
                                            tempReader.close();
                                        } catch (Throwable inner) {
                                            try {
                                                typeReader.close();
                                            } catch (Throwable closeError) {
                                                inner.addSuppressed(closeError);
                                            }
                                            throw inner;
                                        }
                                    } catch (Throwable outer) {
                                        try {
                                            tempReader.close();
                                        } catch (Throwable closeError) {
                                            outer.addSuppressed(closeError);
                                        }
                                        throw outer;
                                    }
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        // The list, possibly empty, is handed to the main thread, since Android
                        // views may only be updated there.
                        ThreadUtils.runOnMain(new DispatchRunnable(27, coolerResultFragment, thermalInfos));
                    }
                    // While the parent is good, the runnable is reposted every 2000 ms on the
                    // worker handler. A null handler ends in throw null after i8.f_2.C is called.
                    Handler handler = coolerResultFragment.workerHandler;
                    if (handler != null) {
                        handler.postDelayed(this, 2000);
                        return;
                    } else {
                        i8.f_2.C("mWorkerHandler");
                        throw null;
                    }
                } else {
                    return;
                }
            case 9:
                MainActivity mainActivity = (MainActivity) target;
                // The dialog is shown once, when the activity is resumed. Otherwise the check
                // repeats every 200 ms on the main thread until it is.
                if (mainActivity.isResumed) {
                    CommonUtils.showPermissionDialog(mainActivity, new PurchaseUiCallback(mainActivity, 3));
                    return;
                } else {
                    ThreadUtils.runOnMainDelayed(this, 200);
                    return;
                }
            default:
                FloatingViewHolder floatingViewHolder = (FloatingViewHolder) target;
                RedundantFileFloatingView redundantFileFloatingView = (RedundantFileFloatingView) floatingViewHolder.floatingView;
                // Only when a close listener is set: the selected item's size and the
                // clean-complete text are shown, then the listener is called. Without a listener
                // nothing changes.
                if (redundantFileFloatingView.closeListener != null) {
                    ((TextView) redundantFileFloatingView.findViewById(R.id.tv_size)).setText(((ListItem) redundantFileFloatingView.analyzeResult.items.get(redundantFileFloatingView.selectedIndex)).sizeSource.getSize());
                    redundantFileFloatingView.statusText.setText(R.string.fa_string_clean_complete);
                    redundantFileFloatingView.closeListener.call();
                    return;
                }
                return;
        }
    }
}
