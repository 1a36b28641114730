/*
 * Runs one of several jobs chosen by an integer kind on a single target object. Kinds 0 to 3 are
 * one-line UI or callback actions. Any other kind scans installed apps for an AppsAnalyzeActivity:
 * it splits them into system and user lists, picks the set chosen by analyzeType, and groups each
 * app's package name by min SDK, target SDK, install location, signature algorithm, installer and
 * native ABI. Progress is posted to the UI thread before each app. At the end the non-empty groups
 * go back in an AnalysisSummary through runOnUiThread, and a thread interrupt ends the scan
 * without posting a result.
 */
package app.analyzer;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvonor.lib.fileanalyzer.view.RepeatFileFloatingView;
import com.velvonor.module.app_analyzer.ui.AppsAnalyzeActivity;

import app.installer.IndexedList;
import app.installer.IndexedListHolder;
import app.installer.InstallerPackageDefaults;
import app.installer.ListStore;
import app.installer.ListStoreAlt;
import app.installer.MapStore;
import app.installer.ObjectMapStore;
import app.installer.StringMapStore;
import app.measurement.AnalyzeResultTask;
import app.runnables.DispatchRunnable;
import app.tasks2.ProgressRunnable;
import analysis.AnalysisSummary;
import analysis.GroupComparator;
import scan.ScanProgressUpdate;
import app.floating.FloatingViewState;
import thumbnails.ThumbnailTag;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.ref.SoftReference;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AnalyzeTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 3 pick a fixed action and any other value runs the app
     * scan; target must have the type that branch casts to, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AnalyzeTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 only signals completion; FileCopyTask posts it when a copy fails, is
                // stopped or cannot start.
                CopyListener copyListener = (CopyListener) this.target;
                copyListener.onFinished();
                break;
            case 1:
                ((FrameLayout) this.target).requestLayout();
                break;
            case 2:
                ThumbnailTag thumbnailTag = (ThumbnailTag) this.target;
                SoftReference softReference = thumbnailTag.imageRef;
                // Hides the image (4 is View.INVISIBLE) only when the view is still reachable and
                // its tag is still this ThumbnailTag, so a view since bound to another thumbnail
                // is left alone.
                if (softReference != null && softReference.get() != null && ((ImageView) softReference.get()).getTag() == thumbnailTag) {
                    ((ImageView) softReference.get()).setVisibility(4);
                    break;
                }
                break;
            case 3:
                RepeatFileFloatingView repeatFileFloatingView = (RepeatFileFloatingView) this.target;
                FloatingViewState floatingViewState = RepeatFileFloatingView.DEFAULT_STATE;
                // Kind 3 only asks the floating view to refresh itself.
                repeatFileFloatingView.refresh();
                break;
            default:
                AppsAnalyzeActivity appsAnalyzeActivity = (AppsAnalyzeActivity) this.target;
                int typeNone = AppsAnalyzeActivity.TYPE_NONE;
                // 0 limits the scan to user apps, 1 to system apps, and any other value scans
                // every installed app.
                int analyzeType = appsAnalyzeActivity.analyzeType;
                SystemClock.elapsedRealtime();
                AppsAnalyzeActivity hostActivity = appsAnalyzeActivity.activity;
                PackageManager packageManager = hostActivity.getApplicationContext().getPackageManager();
                // 128 = PackageManager.GET_META_DATA
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(128);
                // Both maps key an SDK level to the list of package names that declare it; they
                // become sorted group lists once the scan ends.
                HashMap minSdkGroups = new HashMap();
                HashMap targetSdkGroups = new HashMap();
                // Each store below wraps a HashMap filled during the scan: install location,
                // signature algorithm, installer name and ABI, in that order.
                ObjectMapStore objectMapStore = new ObjectMapStore();
                MapStore mapStore = new MapStore();
                InstallerPackageDefaults installerPackageDefaults = new InstallerPackageDefaults();
                StringMapStore stringMapStore = new StringMapStore();
                int size = installedApplications.size();
                // Hands the activity the installed app count through a ProgressRunnable on the UI
                // thread before classification starts.
                hostActivity.runOnUiThread(new ProgressRunnable(hostActivity, size, 1));
                LinkedList userApps = new LinkedList();
                LinkedList systemApps = new LinkedList();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    // Interruption is checked per app, so cancelling the thread stops the split
                    // midway and nothing is reported.
                    if (!Thread.currentThread().isInterrupted()) {
                        // 1 = ApplicationInfo.FLAG_SYSTEM
                        if ((applicationInfo.flags & 1) == 1) {
                            systemApps.add(applicationInfo);
                        } else {
                            userApps.add(applicationInfo);
                        }
                    } else {
                        return;
                    }
                }
                List targetApps = installedApplications;
                if (analyzeType == 0) {
                    targetApps = userApps;
                } else if (analyzeType == 1) {
                    targetApps = systemApps;
                }
                Iterator iterator = targetApps.iterator();
                int analyzedCount = 0;
                long totalApkSize = 0;
                int failedCount = 0;
                // Each pass either classifies the next app or, once the iterator is exhausted,
                // builds the summary and returns; that is the only exit besides interruption.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // The four maps are re-read from their stores on every pass, but they are the
                    // same objects each time, so entries from earlier passes are kept.
                    HashMap installLocationMap = objectMapStore.map;
                    HashMap sigAlgMap = mapStore.map;
                    HashMap installerMap = installerPackageDefaults.map;
                    HashMap abiMap = stringMapStore.map;
                    if (!hasNext) {
                        ListStore listStore = new ListStore();
                        // Turns each min SDK key into an IndexedList of its package names; HashMap
                        // order is arbitrary, hence the sort with GroupComparator afterwards.
                        Iterator minSdkIterator = minSdkGroups.keySet().iterator();
                        ArrayList minSdkList;
                        while (true) {
                            boolean hasNextMinSdk = minSdkIterator.hasNext();
                            minSdkList = listStore.list;
                            if (!hasNextMinSdk) {
                                break;
                            }
                            Integer minSdk = (Integer) minSdkIterator.next();
                            List packageNames = (List) minSdkGroups.get(minSdk);
                            minSdkList.add(new IndexedList(minSdk.intValue(), packageNames));
                        }
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        Collections.sort(minSdkList, new GroupComparator(0));
                        ListStoreAlt listStoreAlt = new ListStoreAlt();
                        Iterator targetSdkIterator = targetSdkGroups.keySet().iterator();
                        ArrayList targetSdkList;
                        while (true) {
                            boolean hasNextTargetSdk = targetSdkIterator.hasNext();
                            targetSdkList = listStoreAlt.list;
                            if (!hasNextTargetSdk) {
                                break;
                            }
                            Integer targetSdk = (Integer) targetSdkIterator.next();
                            List packageNames = (List) targetSdkGroups.get(targetSdk);
                            targetSdkList.add(new IndexedListHolder(targetSdk.intValue(), packageNames));
                        }
                        Collections.sort(targetSdkList, new GroupComparator(1));
                        // The system and user counts cover every installed app even when only one
                        // of the two sets was scanned; totalApkSize covers only the scanned set.
                        AnalysisSummary analysisSummary = new AnalysisSummary(analyzedCount, failedCount, systemApps.size(), userApps.size(), installedApplications.size(), totalApkSize);
                        boolean isEmpty = targetSdkList.isEmpty();
                        // Only non-empty groups get a slot: 0 target SDK, 1 min SDK, 2 installer,
                        // 3 ABI, 4 signature algorithm, 5 install location, so a missing key means
                        // no data for that group.
                        SparseArray sparseArray = analysisSummary.entries;
                        if (!isEmpty) {
                            sparseArray.put(0, listStoreAlt);
                        }
                        if (!minSdkList.isEmpty()) {
                            sparseArray.put(1, listStore);
                        }
                        if (!installerMap.isEmpty()) {
                            sparseArray.put(2, installerPackageDefaults);
                        }
                        if (!abiMap.isEmpty()) {
                            sparseArray.put(3, stringMapStore);
                        }
                        if (!sigAlgMap.isEmpty()) {
                            sparseArray.put(4, mapStore);
                        }
                        if (!installLocationMap.isEmpty()) {
                            sparseArray.put(5, objectMapStore);
                        }
                        AppsAnalyzeActivity resultActivity = hostActivity;
                        AnalyzeResultTask analyzeResultTask = new AnalyzeResultTask(resultActivity, analysisSummary);
                        // Results reach the activity only through this UI-thread post; an
                        // interrupt before this point leaves the activity without a summary.
                        resultActivity.runOnUiThread(new DispatchRunnable(18, resultActivity, analyzeResultTask));
                        return;
                    }
                    ApplicationInfo appInfo = (ApplicationInfo) iterator.next();
                    if (!Thread.currentThread().isInterrupted()) {
                        List currentApps = targetApps;
                        // Progress counts apps already handled, failed ones included, against the
                        // size of the chosen set, so the first app reports 0 of n.
                        hostActivity.runOnUiThread(new ScanProgressUpdate(hostActivity, failedCount + analyzedCount, currentApps.size()));
                        // The APK size is added before the package lookup, so an app whose lookup
                        // then fails still counts towards totalApkSize.
                        totalApkSize += new File(appInfo.sourceDir).length();
                        PackageInfo packageInfo = null;
                        try {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // GET_SIGNING_CERTIFICATES from API 28, GET_SIGNATURES before
                            packageInfo = packageManager.getPackageInfo(appInfo.packageName, sdkInt >= 28 ? 134217728 : 64);
                        } catch (PackageManager.NameNotFoundException e) {
                            // A package that is no longer found is counted as failed and adds to
                            // no group.
                            failedCount++;
                            continue;
                        }
                        int minSdkVersion = 0;
                        // From API 24 ApplicationInfo carries minSdkVersion directly; older
                        // systems need the manifest parsed.
                        if (Build.VERSION.SDK_INT >= 24) {
                            minSdkVersion = appInfo.minSdkVersion;
                        } else {
                            // read minSdkVersion from the <uses-sdk> tag of the manifest
                            XmlResourceParser parser = null;
                            try {
                                parser = packageManager.getResourcesForApplication(appInfo).getAssets().openXmlResourceParser("AndroidManifest.xml");
                                // Starts at -1 so the first pass only advances the parser; 1 is
                                // END_DOCUMENT and 2 is START_TAG, so the loop stops at the first
                                // uses-sdk start tag or at document end, and minSdkVersion stays 0
                                // when no tag, no attribute or an exception is met.
                                int eventType = -1;
                                while (eventType != 1) {
                                    if (eventType == 2 && "uses-sdk".equals(parser.getName())) {
                                        minSdkVersion = parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                                        break;
                                    }
                                    eventType = parser.next();
                                }
                            } catch (Exception ignored) {
                            } finally {
                                if (parser != null) {
                                    parser.close();
                                }
                            }
                        }
                        // Every group uses the same get-or-create step: fetch the list for the
                        // key, store a new empty list on first use, then append the package name.
                        List minSdkPackages = (List) minSdkGroups.get(Integer.valueOf(minSdkVersion));
                        if (minSdkPackages == null) {
                            minSdkPackages = new LinkedList();
                            minSdkGroups.put(Integer.valueOf(minSdkVersion), minSdkPackages);
                        }
                        minSdkPackages.add(appInfo.packageName);
                        int targetSdkVersion = appInfo.targetSdkVersion;
                        List targetSdkPackages = (List) targetSdkGroups.get(Integer.valueOf(targetSdkVersion));
                        if (targetSdkPackages == null) {
                            targetSdkPackages = new LinkedList();
                            targetSdkGroups.put(Integer.valueOf(targetSdkVersion), targetSdkPackages);
                        }
                        targetSdkPackages.add(appInfo.packageName);
                        int installLocation = packageInfo.installLocation;
                        // Values other than 0 (auto), 1 (internal only) and 2 (prefer external)
                        // fold into -1, so an unexpected 3 lands in the -1 group.
                        if (installLocation != 0 && installLocation != 1 && installLocation != 2) {
                            installLocation = -1;
                        }
                        List locationPackages = (List) installLocationMap.get(Integer.valueOf(installLocation));
                        if (locationPackages == null) {
                            locationPackages = new LinkedList();
                            installLocationMap.put(Integer.valueOf(installLocation), locationPackages);
                        }
                        locationPackages.add(appInfo.packageName);
                        String sigAlgName = "n/a";
                        // On API 28 and later the signers come from signingInfo, falling back to
                        // the legacy signatures array when signingInfo is null.
                        Signature[] apkContentsSigners = Build.VERSION.SDK_INT >= 28 && packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signatures;
                        if (apkContentsSigners != null && apkContentsSigners.length > 0) {
                            // Only the first signer is parsed; its X.509 algorithm name, such as
                            // SHA256withRSA, becomes the key, and "n/a" stays when there is no
                            // signer or the certificate cannot be parsed.
                            Signature signature = apkContentsSigners[0];
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(signature.toByteArray());
                            try {
                                sigAlgName = ((X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(byteArrayInputStream)).getSigAlgName();
                            } catch (CertificateException ignored) {
                            }
                        }
                        List sigAlgPackages = (List) sigAlgMap.get(sigAlgName);
                        if (sigAlgPackages == null) {
                            sigAlgPackages = new LinkedList();
                            sigAlgMap.put(sigAlgName, sigAlgPackages);
                        }
                        sigAlgPackages.add(packageInfo.packageName);
                        String installerPackageName = null;
                        try {
                            // An IllegalArgumentException from the lookup leaves the name null.
                            installerPackageName = packageManager.getInstallerPackageName(appInfo.packageName);
                        } catch (IllegalArgumentException ignored) {
                        }
                        // System apps are always grouped as "system", whatever installer the
                        // package manager reports.
                        if ("system".equalsIgnoreCase(installerPackageName) || (appInfo.flags & 1) == 1) {
                            installerPackageName = "system";
                        }
                        // An empty installer name is stored under the null key, which HashMap
                        // accepts, so unknown and blank installers share one group.
                        if (TextUtils.isEmpty(installerPackageName)) {
                            installerPackageName = null;
                        }
                        List installerPackages = (List) installerMap.get(installerPackageName);
                        if (installerPackages == null) {
                            installerPackages = new LinkedList();
                            installerMap.put(installerPackageName, installerPackages);
                        }
                        installerPackages.add(appInfo.packageName);
                        String sourceDir = appInfo.sourceDir;
                        // 1 = arm64-v8a, 2 = armeabi-v7a, 3 = armeabi, 0 = no native libs, -1 = unknown
                        int abi = -1;
                        if (sourceDir != null && !TextUtils.isEmpty(sourceDir)) {
                            // Starts at 0 (no native libs) and replaces -1 only after the whole
                            // archive has been read and closed; any open or read error leaves -1.
                            int scannedAbi = 0;
                            try {
                                ZipFile zipFile = new ZipFile(new File(appInfo.sourceDir));
                                try {
                                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                    while (true) {
                                        if (!entries.hasMoreElements()) {
                                            break;
                                        }
                                        String name = entries.nextElement().getName();
                                        if (name.startsWith("lib/")) {
                                            // arm64-v8a wins and stops the scan; armeabi-v7a
                                            // outranks plain armeabi in any entry order, e.g.
                                            // lib/armeabi/a.so then lib/armeabi-v7a/b.so gives 3
                                            // then 2, and the reverse order stays 2. The
                                            // armeabi-v7a test must come first because that name
                                            // also contains armeabi.
                                            if (name.contains("arm64-v8a")) {
                                                scannedAbi = 1;
                                                break;
                                            } else if (name.contains("armeabi-v7a")) {
                                                scannedAbi = 2;
                                            } else if (name.contains("armeabi") && scannedAbi != 2) {
                                                scannedAbi = 3;
                                            }
                                        }
                                    }
                                } catch (Throwable error) {
                                    // Closes the archive on failure, attaching any close error to
                                    // the original, then rethrows so the outer catch leaves abi at
                                    // -1.
                                    try {
                                        zipFile.close();
                                    } catch (Throwable closeError) {
                                        try {
                                            error.addSuppressed(closeError);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    throw error;
                                }
                                zipFile.close();
                                abi = scannedAbi;
                            } catch (Exception ignored) {
                            }
                        }
                        // Runs when the archive showed no ARM libraries or could not be read.
                        if (abi == 0 || abi == -1) {
                            // fall back to the ABI folders next to the native library dir
                            String nativeLibraryDir = appInfo.nativeLibraryDir;
                            if (nativeLibraryDir != null && !TextUtils.isEmpty(nativeLibraryDir)) {
                                // Lists the sibling folders of nativeLibraryDir: a name with arm64
                                // gives 1 and ends the search, a name with only arm gives 2 but
                                // keeps looking for arm64, and if neither appears abi keeps its
                                // earlier 0 or -1.
                                File parentFile = new File(appInfo.nativeLibraryDir).getParentFile();
                                if (parentFile != null) {
                                    String[] abiDirs = parentFile.list();
                                    if (abiDirs != null) {
                                        int length = abiDirs.length;
                                        int index = 0;
                                        while (true) {
                                            if (index >= length) {
                                                break;
                                            }
                                            String dirName = abiDirs[index];
                                            if (dirName.contains("arm64")) {
                                                abi = 1;
                                                break;
                                            } else {
                                                if (dirName.contains("arm")) {
                                                    abi = 2;
                                                }
                                                index++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        List abiPackages = (List) abiMap.get(Integer.valueOf(abi));
                        if (abiPackages == null) {
                            abiPackages = new ArrayList();
                            abiMap.put(Integer.valueOf(abi), abiPackages);
                        }
                        abiPackages.add(appInfo.packageName);
                        // Only apps that reach this point count as analyzed, so analyzedCount plus
                        // failedCount equals the apps processed so far.
                        analyzedCount++;
                        targetApps = currentApps;
                    } else {
                        return;
                    }
                }
        }
    }
}
