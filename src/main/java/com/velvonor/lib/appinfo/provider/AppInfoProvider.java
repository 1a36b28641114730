/*
 * Reads one installed package through PackageManager with packageFlags and turns it into a
 * ReportHolder whose integer slots hold display sections: 0 a summary, 1 signing certificate
 * details, 2 to 5 sorted activities, services, providers and receivers, 6 native libraries, 7
 * required features, 8 declared permissions and 9 requested permissions. Slot 0 is filled whenever
 * the package can be read. The other slots are filled only when their source data is present and
 * non-empty, and an unreadable package yields an empty holder. Native library names are matched
 * against the catalog that NativeLibInfoProvider loads from an asset. Failures while reading the
 * APK, its manifest or its certificate are caught, so the rest of the report is still built.
 */
package com.velvonor.lib.appinfo.provider;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;

import com.velvonor.cleaner.R;

import org.xmlpull.v1.XmlPullParser;

import app.util3.CommonUtils;

import sdkinfo.ApiIconMapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.security.auth.x500.X500Principal;

import analyzer.NativeLibAnalyzer;
import analyzer.AnalyzerStep;
import analyzer.ApkInfo;
import analyzer.AppAnalyzerUtils;

import appinfo.AppInfoSection;
import appinfo.ActivityTab;
import appinfo.ActivityItem;
import appinfo.NativeLibItem;
import appinfo.NativeLibTab;
import appinfo.RequiredPermissionItem;
import appinfo.RequestedPermissionsTab;
import appinfo.ServiceItem;
import appinfo.ServiceTab;
import appinfo.ProviderItem;
import appinfo.ProviderTab;
import appinfo.ScanState;
import appinfo.ReceiverItem;
import appinfo.FeatureTab;
import appinfo.FlagItem;
import appinfo.PermissionTab;
import appinfo.PermissionItem;
import appinfo.SignatureInfo;

import app.ui.BaseActivity;

import config.DebugConfig;

import core.AppContext;

import helpers.ReportContext;

import reports.ReportHolder;

import scan.LibraryScanResult;

import format.FileSizeFormatter;

/**
 * Has only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class AppInfoProvider {
    /**
     * One flag set, so that a single getPackageInfo call fills everything loadAppInfo reads. Debug
     * builds request GET_SIGNING_CERTIFICATES, which fills signingInfo; other builds request
     * GET_SIGNATURES, which fills the signatures array, and the signer code below handles both.
     * GET_CONFIGURATIONS is what fills reqFeatures for the features section.
     */
    public static final int packageFlags = (DebugConfig.isDebug ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES) |
            PackageManager.GET_ACTIVITIES |
            PackageManager.GET_SERVICES |
            PackageManager.GET_PROVIDERS |
            PackageManager.GET_RECEIVERS |
            PackageManager.GET_PERMISSIONS |
            PackageManager.GET_CONFIGURATIONS;

    /**
     * Builds the report for pkgName using the activity's PackageManager and resources. When the
     * package lookup fails it returns the fresh holder, empty rather than null.
     */
    public static ReportHolder loadAppInfo(BaseActivity context, String pkgName) {
        ReportHolder report = new ReportHolder(18);

        PackageInfo packageInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed; any
            // exception here ends the call with the empty report.
            packageInfo = packageManager.getPackageInfo(pkgName, packageFlags);
        } catch (Exception e) {
            return report;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // app info
        AppInfoSection info = new AppInfoSection();
        info.packageName = packageInfo.packageName;
        // loadLabel falls back to the package name when the app has no label, so toString always
        // has a value to work on.
        info.name = applicationInfo.loadLabel(packageManager).toString();
        info.label = applicationInfo.processName;
        info.version = packageInfo.versionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getLongVersionCode places versionCodeMajor in the upper 32 bits above the int
            // versionCode; older platforms only expose the int field.
            info.versionCode = packageInfo.getLongVersionCode();
        } else {
            info.versionCode = packageInfo.versionCode;
        }
        // the export file names (apk_, manifest_, icon_) end in the version code
        info.lastUpdated = info.versionCode;
        // selected is true for system apps; it is reused below to choose the fallback installer
        // text.
        info.selected = ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        info.minSdk = applicationInfo.sourceDir;
        // The displayed APK size is measured from the file at sourceDir and formatted by
        // FileSizeFormatter.
        info.activityClass = FileSizeFormatter.format(FileSizeFormatter.sizeOf(new File(applicationInfo.sourceDir)));
        info.targetSdk = applicationInfo.dataDir;

        // Null or empty when the platform records no installer, and then orientation becomes an
        // empty string.
        info.installerPackageName = packageManager.getInstallerPackageName(packageInfo.packageName);
        if (!TextUtils.isEmpty(info.installerPackageName)) {
            try {
                // The installer's label is looked up as an installed app. If that package can't be
                // found, a "system" installer name or a system app shows the pre-installed string,
                // and anything else shows an empty string.
                info.orientation = packageManager.getApplicationInfo(info.installerPackageName, 0).loadLabel(packageManager).toString();
            } catch (Exception e) {
                if ("system".equalsIgnoreCase(info.installerPackageName) || info.selected) {
                    info.orientation = AppContext.context.getString(R.string.appi_system_pre_installed);
                } else {
                    info.orientation = "";
                }
            }
        } else {
            info.orientation = "";
        }
        // INSTALL_LOCATION_UNSPECIFIED and any other unlisted value fall to the default branch,
        // which shows the same internal-only text as INSTALL_LOCATION_INTERNAL_ONLY.
        switch (packageInfo.installLocation) {
            case PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL: {
                info.permissions = AppContext.context.getString(R.string.appi_install_loc_prefer_external);
                break;
            }
            case PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY: {
                info.permissions = AppContext.context.getString(R.string.appi_install_loc_internal_only);
                break;
            }
            case PackageInfo.INSTALL_LOCATION_AUTO: {
                info.permissions = AppContext.context.getString(R.string.appi_install_loc_auto);
                break;
            }
            default: {
                info.permissions = AppContext.context.getString(R.string.appi_install_loc_internal_only);
            }
        }

        // Both install timestamps are epoch milliseconds, rendered with the shared format from
        // AppAnalyzerUtils.
        Format sdf = AppAnalyzerUtils.getDateFormat();
        info.taskAffinity = sdf.format(packageInfo.firstInstallTime);
        info.launchMode = sdf.format(packageInfo.lastUpdateTime);
        // ApplicationInfo.minSdkVersion exists only from Android N. Earlier, the value is read
        // from the app's compiled manifest below, and it stays 0 if it can't be found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info.installState = applicationInfo.minSdkVersion;
        } else {
            int minSdkVersion = 0;
            XmlResourceParser xmlResourceParser = null;
            try {
                Resources resources = packageManager.getResourcesForApplication(applicationInfo);
                // Opens the binary AndroidManifest.xml through the target app's own AssetManager,
                // not through this app's.
                xmlResourceParser = resources.getAssets().openXmlResourceParser("AndroidManifest.xml");
                // -1 is not a parser event, so the first pass takes the default branch and calls
                // next() to reach the first real event. On the uses-sdk start tag the loop reads
                // minSdkVersion (0 if absent) and forces END_DOCUMENT to stop early. Without a
                // uses-sdk tag it walks to the document end and the value stays 0.
                int type = -1;
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case XmlPullParser.START_TAG: {
                            if ("uses-sdk".equals(xmlResourceParser.getName())) {
                                minSdkVersion = xmlResourceParser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", 0);
                                type = XmlPullParser.END_DOCUMENT;
                            } else {
                                type = xmlResourceParser.next();
                            }
                            break;
                        }
                        default: {
                            type = xmlResourceParser.next();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            } finally {
                // Closed whether parsing finished, stopped early or threw.
                if (xmlResourceParser != null) {
                    xmlResourceParser.close();
                }
            }
            info.installState = minSdkVersion;
        }
        // installState holds the numeric minimum level and dataDir receives the text ApiIconMapper
        // produces for it; sourceDir gets the same treatment for the target level just after.
        info.dataDir = ApiIconMapper.getVersionName(info.installState, AppContext.context).toString();
        info.targetSdkVersion = applicationInfo.targetSdkVersion;
        info.sourceDir = ApiIconMapper.getVersionName(info.targetSdkVersion, AppContext.context).toString();
        // The Linux uid is stored as a string.
        info.softInputMode = String.valueOf(applicationInfo.uid);
        info.icon = applicationInfo.loadIcon(packageManager);

        // native abi
        ApkInfo apkInfo = AppAnalyzerUtils.analyze(applicationInfo, packageManager);
        // Only a non-mixed abiType of 1 counts as 64 bit. Traced through the branches: abiType 1
        // with mixedAbi true gives "32 bit", abiType 0 or -1 gives the no-native-library text, and
        // any other value gives "32 bit".
        boolean is64 = !apkInfo.mixedAbi && apkInfo.abiType == 1;
        if (is64) {
            info.flags = "64 bit";
        } else {
            if (apkInfo.abiType == 0 || apkInfo.abiType == -1) {
                info.flags = AppContext.context.getString(R.string.appi_no_native_lib);
            } else {
                info.flags = "32 bit";
            }
        }
        info.isSystem = apkInfo.isSystem;
        info.isDebuggable = apkInfo.isDebuggable;
        info.isEnabled = apkInfo.isEnabled;
        info.isRunning = apkInfo.isRunning;

        String path = applicationInfo.sourceDir;
        // Every analyzer adds to this one LibraryScanResult while the APK zip is open. It stays as
        // constructed when sourceDir is empty or the zip can't be opened.
        LibraryScanResult result = new LibraryScanResult();
        if (!TextUtils.isEmpty(path)) {
            File apkSource = new File(path);
            try (ZipFile zipFile = new ZipFile(apkSource)) {
                // Each element of AppAnalyzerUtils.analyzers is cast to NativeLibAnalyzer. A
                // failing cast or analyzer silently skips the remaining analyzers and keeps
                // whatever the earlier ones recorded, and try-with-resources closes the zip either
                // way.
                Iterator<AnalyzerStep> iterator = ((List<AnalyzerStep>) AppAnalyzerUtils.analyzers).iterator();

                while (iterator.hasNext()) {
                    NativeLibAnalyzer analyzer = (NativeLibAnalyzer) iterator.next();
                    analyzer.analyze(result, zipFile);
                }
            } catch (Exception ignored) {
            }
        }

        info.hasIcon = result.abis;
        info.extraInfo = result.libraries;

        // Slot 0 is set unconditionally once the package has been read.
        report.put(0, info);

        Signature[] signatures = null;
        // signingInfo is only filled when GET_SIGNING_CERTIFICATES was requested, so non-debug
        // builds, and platforms before P, take the signatures array instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageInfo.signingInfo != null) {
            signatures = packageInfo.signingInfo.getApkContentsSigners();
        } else {
            signatures = packageInfo.signatures;
        }
        SignatureInfo signatureInfo = null;
        // Only the first signer is examined; any further signers are not reported.
        if (signatures != null && signatures.length != 0) {
            Signature s = signatures[0];
            X509Certificate cert = null;
            try {
                // The signer's bytes are parsed as an X.509 certificate. A parse failure leaves
                // cert null, and then slot 1 is not added.
                CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(s.toByteArray()));
            } catch (CertificateException e) {
                //ignore
            }
            if (cert != null) {
                signatureInfo = new SignatureInfo();
                signatureInfo.algorithm = cert.getSigAlgName();
                try {
                    // A CertificateEncodingException leaves certificateHash unset, while the
                    // remaining fields are still filled.
                    byte[] data = cert.getEncoded();
                    signatureInfo.certificateHash = com.bumptech.glide.c_2.u(data);
                } catch (CertificateEncodingException e) {
                }
                // The public key's encoded bytes become an upper-case hex string with two
                // characters per byte. For example, b & 0xFF turns -1 into 255, giving "ff" and
                // then "FF", and 0x0A gives "a", padded to "0A". The bytes of that hex text, not
                // the raw key bytes, are what publicKeyHash is computed from.
                byte[] bytes = cert.getPublicKey().getEncoded();
                // The capacity is only a starting size; the builder grows to hold the two
                // characters per byte it ends up with.
                StringBuilder ret = new StringBuilder(bytes.length);
                for (byte b : bytes) {
                    String hex = Integer
                            .toHexString(b & 0xFF);
                    if (hex.length() < 2) {
                        ret.append(0);
                    }
                    ret.append(hex.toUpperCase());
                }
                signatureInfo.publicKeyHash = com.bumptech.glide.c_2.u(ret.toString().getBytes());
                signatureInfo.notBefore = cert.getNotBefore();
                signatureInfo.notAfter = cert.getNotAfter();
                signatureInfo.serialNumber = cert.getSerialNumber().toString();
                X500Principal p = cert.getIssuerX500Principal();
                String issuer;
                // getName("RFC1779") gives comma-separated pairs such as "CN=Foo, O=Bar, C=US".
                // Each pattern captures the text after its key up to the next comma, here "Foo",
                // "Bar" and "US". The fields stay unset when the principal is null or its name is
                // empty.
                if (p != null && !TextUtils.isEmpty(issuer = p.getName("RFC1779"))) {
                    signatureInfo.issuerCommonName = CommonUtils.findFirstGroup(issuer, "CN=([^,]*)");
                    signatureInfo.issuerOrganization = CommonUtils.findFirstGroup(issuer, "O=([^,]*)");
                    signatureInfo.issuerCountry = CommonUtils.findFirstGroup(issuer, "C=([^,]*)");
                }
                // The issuer variable is reused here to hold the subject's name, and the same
                // three patterns fill the subject fields.
                p = cert.getSubjectX500Principal();
                if (p != null && !TextUtils.isEmpty(issuer = p.getName("RFC1779"))) {
                    signatureInfo.subjectCommonName = CommonUtils.findFirstGroup(issuer,
                            "CN=([^,]*)");
                    signatureInfo.subjectOrganization = CommonUtils.findFirstGroup(issuer,
                            "O=([^,]*)");
                    signatureInfo.subjectCountry = CommonUtils.findFirstGroup(issuer,
                            "C=([^,]*)");
                }
            }
        }
        if (signatureInfo != null) {
            report.put(1, signatureInfo);
        }
        // activities
        if (packageInfo.activities != null && packageInfo.activities.length > 0) {
            // Slots 2 to 5 are filled only for non-empty component arrays, and each item list is
            // sorted by the item classes' natural ordering before it is attached.
            ActivityTab activityTab = new ActivityTab();
            ArrayList<ActivityItem> items = new ArrayList<>();
            for (ActivityInfo x : packageInfo.activities) {
                items.add(new ActivityItem(x));
            }
            Collections.sort(items);
            activityTab.items = items;
            report.put(2, activityTab);
        }
        // services
        if (packageInfo.services != null && packageInfo.services.length > 0) {
            ServiceTab serviceTab = new ServiceTab();
            ArrayList<ServiceItem> items = new ArrayList<>();
            for (ServiceInfo x : packageInfo.services) {
                items.add(new ServiceItem(x));
            }
            Collections.sort(items);
            serviceTab.items = items;
            report.put(3, serviceTab);
        }
        // providers
        if (packageInfo.providers != null && packageInfo.providers.length > 0) {
            ProviderTab providerTab = new ProviderTab();
            ArrayList<ProviderItem> items = new ArrayList<>();
            for (ProviderInfo x : packageInfo.providers) {
                items.add(new ProviderItem(x));
            }
            Collections.sort(items);
            providerTab.items = items;
            report.put(4, providerTab);
        }
        // receivers
        if (packageInfo.receivers != null && packageInfo.receivers.length > 0) {
            // Receivers are collected into a ScanState, which carries an items list just as the
            // other tabs do.
            ScanState receiverTab = new ScanState();
            ArrayList<ReceiverItem> items = new ArrayList<>();
            for (ActivityInfo x : packageInfo.receivers) {
                items.add(new ReceiverItem(x));
            }
            Collections.sort(items);
            receiverTab.items = items;
            report.put(5, receiverTab);
        }
        // native-lib
        NativeLibInfoProvider nativeInfoHelper = new NativeLibInfoProvider(context);
        List<NativeLibItem> nativeLibItemList = new ArrayList<>();
        // all removes duplicates by file name across both sources. The native library directory is
        // scanned first, so its on-disk sizes win. From the APK, only the first entry with a given
        // name is kept: lib/arm64-v8a/libfoo.so and lib/armeabi-v7a/libfoo.so produce one
        // libfoo.so item.
        Set<String> all = new HashSet<>();
        // files in the native library dir
        if (packageInfo.applicationInfo != null && !TextUtils.isEmpty(packageInfo.applicationInfo.nativeLibraryDir)) {
            File file = new File(packageInfo.applicationInfo.nativeLibraryDir);
            // listFiles returns null when the directory is missing or unreadable, and then this
            // source is skipped. Every file in the directory is listed, not only .so files.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (!all.contains(f.getName())) {
                        all.add(f.getName());
                        nativeLibItemList.add(new NativeLibItem(f.getName(), f.length()));
                    }
                }
            }
        }
        // .so entries inside the apk
        if (packageInfo.applicationInfo != null && !TextUtils.isEmpty(packageInfo.applicationInfo.sourceDir)) {
            File file = new File(packageInfo.applicationInfo.sourceDir);
            try (ZipFile zipFile = new ZipFile(file)) {
                Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
                while (zipEntries.hasMoreElements()) {
                    ZipEntry x = zipEntries.nextElement();
                    String name = x.getName();
                    // Only the last path segment is kept, so "lib/x86/libbar.so" becomes
                    // "libbar.so". A directory entry such as "lib/" splits to ["lib"] and fails
                    // the .so test.
                    String[] parts = name.split("/");
                    name = parts[parts.length - 1];
                    if (name.endsWith(".so")) {
                        if (!all.contains(name)) {
                            all.add(name);
                            nativeLibItemList.add(new NativeLibItem(name, x.getSize()));
                        }
                    }
                }
            } catch (Exception e) {
                // A zip error is printed, and the list keeps the libraries found so far.
                e.printStackTrace();
            }
        }
        for (NativeLibItem item : nativeLibItemList) {
            // An exact file-name match wins. Otherwise the first regex entry, in catalog order,
            // whose pattern matches the whole name is used; entries without a pattern are skipped.
            NativeLibInfoProvider$LocalNativeLibInfo nativeLibInfo = nativeInfoHelper.infoByName.get(item.name);
            if (nativeLibInfo == null) {
                for (NativeLibInfoProvider$LocalNativeLibInfo x : nativeInfoHelper.regexInfos) {
                    if (x.getPattern() != null) {
                        if (x.getPattern().matcher(item.name).matches()) {
                            nativeLibInfo = x;
                            break;
                        }
                    }
                }
            }
            if (nativeLibInfo != null) {
                item.label = nativeLibInfo.label;

                // Website and icon are keyed by label, so libraries that share a label share both.
                // A label with no website leaves website null.
                String website = nativeInfoHelper.websiteByLabel.get(item.label);
                item.website = website;

                // iconResIds caches resolved drawable ids per label. Only successful lookups are
                // stored, so an icon name with no drawable is looked up again for each library
                // with that label.
                Integer icon = nativeInfoHelper.iconResIds.get(item.label);
                if (icon == null) {
                    String iconName = nativeInfoHelper.iconByLabel.get(item.label);
                    if (!TextUtils.isEmpty(iconName)) {
                        String resName = com.applovin.impl.mediation.ads.c_2.o("appi_native_lib_icon_", iconName);
                        Resources res = nativeInfoHelper.context.getResources();
                        // getIdentifier searches this app's own drawables and returns 0 when none
                        // has that name, which leaves iconRes untouched.
                        int resId = res.getIdentifier(resName, "drawable", nativeInfoHelper.context.getPackageName());
                        if (resId != 0) {
                            icon = resId;
                            nativeInfoHelper.iconResIds.put(item.label, resId);
                        }
                    }
                }
                if (icon != null) {
                    item.iconRes = icon;
                }
            }
        }
        // Collections.sort is stable, so after the second sort the first comparator still decides
        // the order among items that the second comparator treats as equal.
        Collections.sort(nativeLibItemList, new lambdas.FloatingViewState(10));
        Collections.sort(nativeLibItemList, new lambdas.FloatingViewState(11));
        // Slot 6 is added only when at least one of the two sources yielded a library.
        if (!nativeLibItemList.isEmpty()) {
            NativeLibTab nativeLibTab = new NativeLibTab();
            nativeLibTab.items = nativeLibItemList;
            report.put(6, nativeLibTab);
        }
        // features
        if (packageInfo.reqFeatures != null && packageInfo.reqFeatures.length > 0) {
            FeatureTab featureTab = new FeatureTab();
            ArrayList<FlagItem> items = new ArrayList<>();
            for (FeatureInfo x : packageInfo.reqFeatures) {
                FlagItem item = new FlagItem();
                // A feature without a name is the OpenGL ES requirement. getGlEsVersion renders
                // reqGlEsVersion as major.minor, so 0x00030001 shows as "OpenGL ES 3.1".
                if (!TextUtils.isEmpty(x.name)) {
                    item.label = x.name;
                } else {
                    item.label = "OpenGL ES " + x.getGlEsVersion();
                }
                // expanded records whether the feature is marked required. Feature items keep the
                // order of reqFeatures, unlike the sorted component tabs.
                item.expanded = AppAnalyzerUtils.hasFlag(x.flags, FeatureInfo.FLAG_REQUIRED);
                items.add(item);
            }
            featureTab.items = items;
            report.put(7, featureTab);
        }
        // declared permissions
        if (packageInfo.permissions != null && packageInfo.permissions.length > 0) {
            PermissionTab permissionTab = new PermissionTab();
            ArrayList<PermissionItem> items = new ArrayList<>();
            for (PermissionInfo x : packageInfo.permissions) {
                PermissionItem item = new PermissionItem(x);
                // loadDescription may return null, and then note is left unset. Declared
                // permissions keep the order of the permissions array.
                CharSequence desc = x.loadDescription(packageManager);
                if (desc != null) {
                    item.note = desc.toString();
                }
                item.tag = x.loadLabel(packageManager).toString();
                items.add(item);
            }
            permissionTab.items = items;
            report.put(8, permissionTab);
        }
        // requested permissions
        if (packageInfo.requestedPermissions != null && packageInfo.requestedPermissions.length > 0) {
            RequestedPermissionsTab requestedPermissions = new RequestedPermissionsTab();
            requestedPermissions.packageName = packageInfo.packageName;
            ArrayList<RequiredPermissionItem> items = new ArrayList<>();
            // One ReportContext serves the whole loop; its groups map and context are read again
            // for each requested permission.
            ReportContext helper = new ReportContext(context, 19);
            // An index loop is needed because requestedPermissionsFlags is a parallel array, in
            // which flag i belongs to permission i.
            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                String requestedPermission = packageInfo.requestedPermissions[i];
                RequiredPermissionItem item = new RequiredPermissionItem();
                item.name = requestedPermission;
                Map<String, List<String>> mapIC = (Map<String, List<String>>) helper.groups;
                if (mapIC != null && mapIC.containsKey(requestedPermission)) {
                    // Several groups are joined with " | ", so ["A", "B"] gives "A | B". An empty
                    // list, or a permission missing from the map, leaves extra unset.
                    List<String> groups = ((Map<String, List<String>>) helper.groups).get(requestedPermission);
                    if (groups != null && !groups.isEmpty()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(groups.get(0));
                        for (int j = 1; j < groups.size(); j++) {
                            sb.append(" | ");
                            sb.append(groups.get(j));
                        }
                        item.extra = sb.toString();
                    }
                }
                if ((Context) helper.context != null) {
                    // The last dot-separated segment, lower-cased, names the description string:
                    // "android.permission.CAMERA" gives "appi_permission_desc_camera". A name made
                    // only of dots splits to an empty array, which the length check skips, and a
                    // missing string leaves detail unset.
                    String[] segments = requestedPermission.split("\\.");
                    if (segments.length > 0) {
                        String descName = "appi_permission_desc_" + segments[segments.length - 1].toLowerCase(Locale.ROOT);
                        Resources res = ((Context) helper.context).getResources();
                        int resId = res.getIdentifier(descName, "string", ((Context) helper.context).getPackageName());
                        if (resId != 0) {
                            item.detail = ((Context) helper.context).getString(resId);
                        }
                    }
                }
                // When there is no flags entry for index i, the state is shown as unknown rather
                // than as granted or not granted.
                if (packageInfo.requestedPermissionsFlags != null && i < packageInfo.requestedPermissionsFlags.length) {
                    if (AppAnalyzerUtils.hasFlag(packageInfo.requestedPermissionsFlags[i], PackageInfo.REQUESTED_PERMISSION_GRANTED)) {
                        item.value = AppContext.context.getString(R.string.appi_granted_permission);
                    } else {
                        item.value = AppContext.context.getString(R.string.appi_not_granted_permission);
                    }
                } else {
                    item.value = AppContext.context.getString(R.string.appi_unknown);
                }
                items.add(item);
            }
            requestedPermissions.items = items;
            // Sorting after the assignment still orders requestedPermissions.items, because both
            // refer to the same list.
            Collections.sort(items, new comparators.NameComparator(13));
            report.put(9, requestedPermissions);
        }
        return report;
    }
}
