/*
 * Runs one of several unrelated zero-argument actions on a target object, with the integer kind
 * choosing the action in invoke. Actions include claiming a DataStore file path, formatting an
 * app's storage size, building a notification sender or layout inflater, listing ad-cache junk
 * items, reading a scan path, listing certificates, and trying to show a back-press interstitial
 * ad. The target's runtime type depends on kind, and each branch casts it, so a kind paired with
 * the wrong target throws ClassCastException. Actions shared by several kinds live in getItems,
 * tryShowInterstitialAd and applyState, which switch on kind again.
 */
package app.cleaner.misc;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.SwitchCompat;

import ads.ResultListener2;
import app.clean.AdCacheCleaner;
import app.cleaner.ui.NotificationHelper;
import app.notification.chart.HistoryViewModel;
import app.notification.stats.NotificationHistoryFragment;
import app.packages.AppInfo;
import app.util3.Intrinsics;
import app.analyzer2.ActionCallback;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import app.notify.NotificationSender;
import kotlin.Unit;
import app.jaltaria.JaltaRiaActionListener;
import flags.SynchronizedFlag;
import format.FileSizeFormatter;
import kotlin.jvm.functions.Function0;
import junk.CleanCallback;
import junk.JunkItem;
import junk.JunkType;
import lambdas.LambdaBase;
import notification.hide.edit.AppListItem;
import notification.hide.edit.NotificationHidePkgEditFragment;
import paths.TimeUtils;
import scan.ScanFragment;
import scan.ScanTarget;
import strings.ResStrings;
import suppliers.LazyValue;
import tls.HandshakeRecord;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity;
import com.velvonor.cleaner.biz.analyzer.AnalyzeActivity$onBackPressed$tryShowAd$1$1$1;
import com.velvonor.cleaner.biz.apps.AppManagerActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity;
import com.velvonor.cleaner.biz.battery.BatterySaverActivity$onBackPressed$tryShowAd$1$1$1;
import com.velvonor.cleaner.biz.boost.BoostActivity;
import com.velvonor.cleaner.biz.boost.BoostActivity$onBackPressed$tryShowAd$1$1$1;
import com.velvonor.cleaner.biz.clean.CleanActivity;
import com.velvonor.cleaner.biz.clean.CleanActivity$onBackPressed$tryShowAd$1$1$1;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaActivity;
import com.velvonor.cleaner.biz.jaltaria.JaltaRiaAdListener;
import com.velvonor.cleaner.storage.CleanerPref;

import java.io.File;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ActionDispatcher extends LambdaBase implements Function0 {
    // selects which action invoke performs
    public final int kind;
    /**
     * Its type is fixed by kind: for example a FileDataStore for kind 0, an AppInfo for kind 2, an
     * AdCacheCleaner for kind 9 and a ScanFragment for kind 14.
     */
    public final java.lang.Object target;

    public ActionDispatcher(java.lang.Object target, int kind) {
        // Arity 0 is passed to the lambda base to match Function0.
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kind 15 the target is already the list and is returned as is. Any other kind treats the
     * target as a HandshakeRecord and returns a new list of its peer certificates. invoke routes
     * kind 15 and every unmatched kind here.
     */
    public final List getItems() {
        java.lang.Object items = this.target;
        switch (this.kind) {
            case 15:
                items = (List) items;
                break;
            default:
                LazyValue certificatesValue = ((HandshakeRecord) items).peerCertificates;
                // Throws if the record has no lazy certificate value, before anything is read from
                // it.
                Intrinsics.checkNotNull(certificatesValue);
                Iterable iterable = (Iterable) certificatesValue.get();
                // Sizes the list from the iterable when it is a Collection and falls back to a
                // capacity of 10 otherwise.
                List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Certificate certificate = (Certificate) it.next();
                    // A certificate that is not X.509 makes this cast throw ClassCastException,
                    // and the whole call fails.
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    arrayList.add(x509Certificate);
                }
                items = arrayList;
                break;
        }
        return (List) items;
    }

    /**
     * Returns TRUE only when an ad was actually handed to show, and FALSE when it was skipped or
     * none was loaded. Kinds 4, 6, 7, 8 and 10 cast the target to a screen activity. Every other
     * kind, which invoke reaches only for kind 13, reads a SynchronizedFlag instead.
     */
    public final Boolean tryShowInterstitialAd() {
        Boolean result = Boolean.FALSE;
        java.lang.Object owner = this.target;
        switch (this.kind) {
            case 4:
                AnalyzeActivity analyzeActivity = (AnalyzeActivity) owner;
                // An intent started with "not_back_insert_ad" set to true never shows the
                // back-press ad.
                if (analyzeActivity.getIntent().getBooleanExtra("not_back_insert_ad", false)) {
                    return result;
                }
                ResultListener2 analyzeAd = analyzeActivity.adHelper;
                if (analyzeAd != null) {
                    analyzeActivity.f.a(new AnalyzeActivity$onBackPressed$tryShowAd$1$1$1(analyzeActivity));
                    ActionCallback actionCallback = new ActionCallback(analyzeActivity, 0);
                    analyzeAd.show(analyzeActivity, actionCallback);
                    // Clearing the held ad means a second back press finds null and returns FALSE,
                    // so each loaded ad is shown at most once.
                    analyzeActivity.adHelper = null;
                    result = Boolean.TRUE;
                    return result;
                }
                return result;
            case 6:
                BatterySaverActivity batterySaverActivity = (BatterySaverActivity) owner;
                if (batterySaverActivity.getIntent().getBooleanExtra("not_back_insert_ad", false)) {
                    return result;
                }
                ResultListener2 batteryAd = batterySaverActivity.adHelper;
                if (batteryAd != null) {
                    batterySaverActivity.f.a(new BatterySaverActivity$onBackPressed$tryShowAd$1$1$1(batterySaverActivity));
                    batteryinfo.ActionCallback batterySaverCallback = new batteryinfo.ActionCallback(batterySaverActivity, 0);
                    batteryAd.show(batterySaverActivity, batterySaverCallback);
                    batterySaverActivity.adHelper = null;
                    result = Boolean.TRUE;
                    return result;
                }
                return result;
            case 7:
                BoostActivity boostActivity = (BoostActivity) owner;
                if (boostActivity.getIntent().getBooleanExtra("not_back_insert_ad", false)) {
                    return result;
                }
                ResultListener2 boostAd = boostActivity.boostAd;
                if (boostAd != null) {
                    boostActivity.f.a(new BoostActivity$onBackPressed$tryShowAd$1$1$1(boostActivity));
                    ActionCallback boostCallback = new ActionCallback(boostActivity, 1);
                    boostAd.show(boostActivity, boostCallback);
                    boostActivity.boostAd = null;
                    result = Boolean.TRUE;
                    return result;
                }
                return result;
            case 8:
                // Unlike the other activity kinds, this branch does not check the
                // "not_back_insert_ad" extra.
                CleanActivity cleanActivity = (CleanActivity) owner;
                ResultListener2 cleanAd = cleanActivity.cleanAd;
                if (cleanAd != null) {
                    cleanActivity.f.a(new CleanActivity$onBackPressed$tryShowAd$1$1$1(cleanActivity));
                    CleanCallback cleanCallback = new CleanCallback(cleanActivity, 0);
                    cleanAd.show(cleanActivity, cleanCallback);
                    cleanActivity.cleanAd = null;
                    result = Boolean.TRUE;
                    return result;
                }
                return result;
            case 10:
                JaltaRiaActivity jaltaRiaActivity = (JaltaRiaActivity) owner;
                if (jaltaRiaActivity.getIntent().getBooleanExtra("not_back_insert_ad", false)) {
                    return result;
                }
                ResultListener2 jaltaRiaAd = jaltaRiaActivity.adHolder;
                if (jaltaRiaAd != null) {
                    jaltaRiaActivity.f.a(new JaltaRiaAdListener(jaltaRiaActivity));
                    JaltaRiaActionListener jaltaRiaActionListener = new JaltaRiaActionListener(jaltaRiaActivity, 0);
                    jaltaRiaAd.show(jaltaRiaActivity, jaltaRiaActionListener);
                    jaltaRiaActivity.adHolder = null;
                    result = Boolean.TRUE;
                    return result;
                }
                return result;
            default:
                SynchronizedFlag flag = (SynchronizedFlag) owner;
                // A null flag leaves the result at FALSE.
                if (flag != null) {
                    synchronized (flag) {
                        // The read happens under the flag's own monitor, so it sees a value
                        // written by any thread that held the same lock.
                        result = flag.value;
                    }
                    return result;
                }
                return result;
        }
    }

    /**
     * Kind 1 clears field m on the target. Kind 11 syncs the sticky header switch with the divider
     * item. Every other kind, which invoke reaches only for kind 12, writes the history view
     * model's current value back through setValue.
     */
    public final void applyState() {
        java.lang.Object owner = this.target;
        switch (this.kind) {
            case 1:
                ((androidx.lifecycle.j_2) owner).m = null;
                break;
            case 11:
                NotificationHidePkgEditFragment notificationHidePkgEditFragment = (NotificationHidePkgEditFragment) owner;
                SwitchCompat switchCompat = notificationHidePkgEditFragment.stickyHeaderSwitch;
                if (switchCompat == null) {
                    // The switch must be assigned before this runs, or the access exception is
                    // thrown. The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mStickyHeaderSwitch");
                    throw null;
                }
                AppListItem appListItem = notificationHidePkgEditFragment.dividerItem;
                // With no divider item the switch is set to unchecked.
                switchCompat.setChecked(appListItem != null ? appListItem.checked : false);
                break;
            default:
                NotificationHistoryFragment notificationHistoryFragment = (NotificationHistoryFragment) owner;
                int mode = NotificationHistoryFragment.TAG_DEFAULT;
                HistoryViewModel viewModel = notificationHistoryFragment.getViewModel();
                // Passes the value already held, with false as the second argument, so the stored
                // value itself stays the same.
                viewModel.setValue(viewModel.value, false);
                break;
        }
    }

    /**
     * Each kind returns its own result. Kinds 1, 11 and 12 return Unit, and kinds 4, 6, 7, 8, 10
     * and 13 return the Boolean from tryShowInterstitialAd.
     */
    @Override // functions.Function0
    public final java.lang.Object invoke() {
        java.lang.Object target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Produces the store's file and records its absolute path in a static set. A
                // second store on the same path then fails at once instead of sharing the file.
                FileDataStore dataStore = (FileDataStore) target;
                File file = (File) dataStore.produceFile.invoke();
                String absolutePath = file.getAbsolutePath();
                // Checking and adding under one lock keeps two threads from both passing the
                // contains test for the same path.
                synchronized (FileDataStore.LOCK) {
                    Set activePaths = FileDataStore.activePaths;
                    if (activePaths.contains(absolutePath)) {
                        java.lang.IllegalStateException illegalStateException = new java.lang.IllegalStateException(java.lang.String.valueOf("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."));
                        throw illegalStateException;
                    }
                    // Throws if getAbsolutePath returned null, before the path is added to the
                    // set.
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                    activePaths.add(absolutePath);
                }
                return file;
            case 1:
                applyState();
                return unit;
            case 2:
                // Turns the byte count in storageSize into display text.
                return FileSizeFormatter.format(((AppInfo) target).storageSize);
            case 3:
                Context context = ((NotificationHelper) target).context;
                NotificationSender wrapper = new NotificationSender(context);
                return wrapper;
            case 4:
            case 6:
            case 7:
            case 8:
            case 10:
            case 13:
                return tryShowInterstitialAd();
            case 5:
                return LayoutInflater.from((AppManagerActivity) target);
            case 9:
                // The result list gets one item per entry of cachedSizes. It may then get one
                // extra AD_CACHE item whose size depends on the time since junk was last detected.
                ArrayList arrayList = new ArrayList();
                AdCacheCleaner cleaner = (AdCacheCleaner) target;
                Set entries = cleaner.cachedSizes.entrySet();
                Intrinsics.checkNotNullExpressionValue(entries, "dataMap.entries");
                Iterable iterable = (Iterable) entries;
                ArrayList cacheItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    java.lang.Object next = it.next();
                    Map.Entry entry = (Map.Entry) next;
                    java.lang.Object value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "it.value");
                    long size = ((java.lang.Number) value).longValue();
                    JunkType junkType = JunkType.AD_CACHE;
                    StringBuilder sb = new StringBuilder();
                    sb.append(TimeUtils.rootPath);
                    sb.append('/');
                    java.lang.String key = (java.lang.String) entry.getKey();
                    sb.append(key);
                    // The path is the shared root path, a slash and the map key. For example, a
                    // key "x" under root "/r" gives "/r/x".
                    String path = sb.toString();
                    java.lang.String adPath = (java.lang.String) cleaner.adPaths.get(entry.getKey());
                    // A key with no entry in adPaths gets an empty description rather than null.
                    if (adPath == null) {
                        adPath = "";
                    }
                    JunkItem junkItem = new JunkItem(junkType, size, path, adPath);
                    cacheItems.add(junkItem);
                }
                Collection cacheList = (Collection) ListUtils.toList(cacheItems);
                arrayList.addAll(cacheList);
                long now = System.currentTimeMillis();
                CleanerPref cleanerPref = CleanerPref.INSTANCE;
                // The extra item is added only when at least 20 minutes have passed. For example,
                // 30 minutes since the last detection adds it, while 10 minutes skips it and
                // returns only the mapped entries.
                if (now - cleanerPref.getLastCleanDetectedJunksTime() >= TimeUnit.MINUTES.toMillis(20L)) {
                    long adCacheSize;
                    // This is measured with a second clock read, so it can be a few milliseconds
                    // larger than now minus the last time.
                    long sinceLastClean = System.currentTimeMillis() - cleanerPref.getLastCleanDetectedJunksTime();
                    // the size range grows with the time since the last clean
                    long minSize = 262144;
                    // The bounds go to c_2.a(now).f. Up to 1 day they are 256 KiB and 4 MiB, from
                    // 1 to 3 days 512 KiB and 8 MiB, from 3 to 5 days 1 MiB and 13 MiB, and past 5
                    // days 2 MiB and 20 MiB. For example, 4 days is 345600000 ms, which is above
                    // 259200000 but not above 432000000, so 1048576 and 13631488 are used.
                    if (sinceLastClean > 3 * 86400000) {
                        long maxSize;
                        if (sinceLastClean > 5 * 86400000) {
                            minSize = 2097152;
                            maxSize = 20971520;
                        } else {
                            minSize = 1048576;
                            maxSize = 13631488;
                        }
                        adCacheSize = com.bumptech.glide.c_2.a(System.currentTimeMillis()).f(minSize, maxSize);
                    } else if (sinceLastClean <= 86400000) {
                        adCacheSize = com.bumptech.glide.c_2.a(System.currentTimeMillis()).f(minSize, 4194304);
                    } else {
                        minSize = 524288;
                        adCacheSize = com.bumptech.glide.c_2.a(System.currentTimeMillis()).f(minSize, 8388608);
                    }
                    JunkType junkType2 = JunkType.AD_CACHE;
                    java.lang.String title = ResStrings.getCheckedString(CleanerApp.instance, R.string.trash_type_ad_cache, "CleanerApp.get().getStri\u2026ring.trash_type_ad_cache)");
                    java.lang.String description = ResStrings.getCheckedString(CleanerApp.instance, R.string.ad_path_des_other_ads, "CleanerApp.get().getStri\u2026ng.ad_path_des_other_ads)");
                    // Unlike the mapped items, this one takes its title and description from
                    // string resources instead of a path.
                    JunkItem junkItem2 = new JunkItem(junkType2, adCacheSize, title, description);
                    arrayList.add(junkItem2);
                }
                return arrayList;
            case 11:
            case 12:
                applyState();
                return unit;
            case 14:
                // requireArguments throws if the fragment has no arguments. A missing
                // "analyze_path" key falls back to an empty path.
                java.lang.String analyzePath = ((ScanFragment) target).requireArguments().getString("analyze_path");
                if (analyzePath == null) {
                    analyzePath = "";
                }
                ScanTarget scanTarget = new ScanTarget(analyzePath);
                return scanTarget;
            case 15:
                return getItems();
            default:
                return getItems();
        }
    }
}
