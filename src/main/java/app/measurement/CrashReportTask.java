/*
 * Keeps three untyped slots whose meaning depends on which constructor filled them, and each
 * method casts them to the types it expects, so a method called on an instance built by a
 * different constructor fails with ClassCastException. One group of methods checks the slots for
 * required values and builds report model objects from them. Another group sends a settings GET
 * request built from a URL, a query map and a header map, then turns the reply into JSON. Other
 * methods launch activity requests, query purchases, fill a shared byte buffer from chunked
 * readers, create objects through a reflective instantiator, and start report sending once
 * settings arrive.
 */
package app.measurement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.emoji2.text.m_2;

import com.applovin.exoplayer2.dispatch.u_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import ads.AdError;
import app.ads.base.AdUnitInfo;
import app.ads.AdEventListener;
import app.ads.AdRevenueEvent;
import app.analyzer.CopyListener;
import billing.PurchaseProcessor;
import app.cleaner.misc2.ThreadUtils;
import app.contracts.IntentContract;
import core.AppContext;
import app.crash.InstallationIdProvider;
import app.crash.ReportSettings;
import app.crash.ReportUploader;
import app.descriptor.EncodingException;
import app.descriptor.Encoder;
import app.descriptor.ObjectEncoder;
import app.encoding.ProtobufWriter;
import app.events.EventBuilder;
import app.events.EventUser;
import app.format.StringFormatter;
import app.holder.ReportHolder;
import app.http.HttpResponse;
import app.icons.IconCallback;
import app.listeners.ReportListener;
import app.logging.ServiceKeys;
import app.model.BinaryImage;
import app.model.FrameList;
import app.model.SignalInfo;
import app.model.ThreadInfo;
import alive.AliveManager;
import app.payload.ReportObject;
import app.prefs.PreferenceStore;
import app.queue.ChunkedReader;
import app.queue.ResponseCallback;
import app.reflect.AppLauncher;
import app.report.ReportContext;
import app.settings.AppInfo;
import app.settings.AppSettings;
import util.ArgChecks;
import app.text.ResStrings;
import app.ui.ClassInstanceSource;
import app.util.AppUtils;
import app.util3.ActivityResultHandler;
import instantiator.ArgInstantiator;
import instantiator.ClassArgInstantiator;
import instantiator.Factory;
import instantiator.IntArgInstantiator;
import instantiator.UnsupportedInstantiator;
import pro.ProManager;
import billing.BillingHelper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class CrashReportTask implements SuccessContinuation, ResponseCallback, Factory, AdEventListener, PurchaseProcessor {
    /**
     * Slot roles vary by constructor; for the (String, HashMap) shape, tertiary is the URL,
     * primary the query parameters and secondary the header map.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * If applyPurchases returns false, a new in-app query is queued with a follow-up task that
     * carries the callback in tertiary; otherwise that callback is posted to the main thread, and
     * nothing is posted when tertiary is null.
     */
    @Override
    public final void onPurchasesUpdated(List list) {
        Runnable runnable = null;
        if (!ProManager.applyPurchases((ProManager) secondary, list)) {
            ProManager proManager = (ProManager) secondary;
            Runnable runnable2 = (Runnable) tertiary;
            // getClass throws NullPointerException here if secondary is null, before the billing
            // helper is read.
            proManager.getClass();
            BillingHelper billingClient = proManager.billing;
            billingClient.getClass();
            billingClient.runRequest(new m_2(billingClient, "inapp", new AnalyzeResultTask(16, proManager, runnable2), 8));
        } else {
            runnable = (Runnable) tertiary;
        }
        if (runnable != null) {
            ThreadUtils.runOnMain(runnable);
        }
    }

    /**
     * Micro-units become whole units, so 1,500,000 micros gives a revenue of 1.5; the ad unit id
     * comes from the AdUnitInfo in primary and the record is handed to the AppUtils in tertiary.
     */
    @Override
    public final void reportAdRevenue(AdRevenueEvent adRevenueEvent) {
        AdError adError = new AdError();
        adError.source = "admobOri";
        adError.revenue = adRevenueEvent.valueMicros / 1e6d;
        adError.networkName = "admob";
        adError.adUnitId = ((AdUnitInfo) this.primary).adUnitId;
        adError.currency = "USD";
        adError.format = "banner";
        ((AppUtils) this.tertiary).onItemSelected(adError);
    }

    /**
     * Only primary is checked; when it is null the exception reads "Missing required properties:
     * tokenExpirationTimestamp", while null tertiary or secondary pass through unchecked.
     */
    public final EventBuilder buildEvent() {
        String str = this.primary == null ? " tokenExpirationTimestamp" : "";
        if (str.isEmpty()) {
            return new EventBuilder((String) this.tertiary, (Long) this.primary, (EventUser) this.secondary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Every absent property is named in one message rather than failing on the first, e.g. with
     * arch and libraryName missing the text is "Missing required properties: arch libraryName".
     */
    public final BinaryImage buildBinaryImage() {
        String str = this.tertiary == null ? " arch" : "";
        if (this.secondary == null) {
            str = str.concat(" libraryName");
        }
        if (this.primary == null) {
            str = ArgChecks.concat(str, " buildId");
        }
        if (str.isEmpty()) {
            return new BinaryImage((String) this.tertiary, (String) this.secondary, (String) this.primary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Slots map as tertiary to name, secondary to code and primary to the Long address; with name
     * and code missing the message reads "Missing required properties: name code".
     */
    public final SignalInfo buildSignal() {
        String str = this.tertiary == null ? " name" : "";
        if (this.secondary == null) {
            str = str.concat(" code");
        }
        if (this.primary == null) {
            str = ArgChecks.concat(str, " address");
        }
        if (str.isEmpty()) {
            return new SignalInfo((String) this.tertiary, (String) this.secondary, (Long) this.primary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Slots map as tertiary to name, primary to the Integer importance and secondary to the
     * FrameList of frames; all three must be non-null.
     */
    public final ThreadInfo buildThread() {
        String str = this.tertiary == null ? " name" : "";
        if (this.primary == null) {
            str = str.concat(" importance");
        }
        if (this.secondary == null) {
            str = ArgChecks.concat(str, " frames");
        }
        if (str.isEmpty()) {
            return new ThreadInfo((String) this.tertiary, (Integer) this.primary, (FrameList) this.secondary);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * The writer gets primary and tertiary as two maps and secondary as an ObjectEncoder; the
     * top-level encoder is looked up in primary by ReportObject.class, and a missing one raises
     * EncodingException before any bytes are written.
     */
    public final void encodeToStream(ReportObject reportObject, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map map = (Map) this.primary;
        ProtobufWriter protobufWriter = new ProtobufWriter(byteArrayOutputStream, map, (Map) this.tertiary, (ObjectEncoder) this.secondary);
        Encoder encoder = (ObjectEncoder) map.get(ReportObject.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ReportObject.class));
        }
        encoder.encode(reportObject, protobufWriter);
    }

    /**
     * Uses tertiary as the base URL, primary as the query parameters and secondary as the request
     * headers, matching the (String, HashMap) constructor plus putHeader calls. A status of 400 or
     * above makes getInputStream throw, so such replies surface as IOException, not as an
     * HttpResponse.
     */
    public final HttpResponse performGetRequest() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        try {
            // appendQuery reads the first map entry without checking hasNext, so primary must hold
            // at least one entry.
            String appendQuery = appendQuery((String) this.tertiary, (Map) this.primary);
            String message = "GET Request URL: " + appendQuery;
            // Level 2 is Log.VERBOSE, so the full URL is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(appendQuery).openConnection();
            // Both reads and connects give up after 10,000 ms, i.e. 10 seconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            // Header keys and values are cast to String, so a non-String entry throws
            // ClassCastException here.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.secondary).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            String str = null;
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader inputStreamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is read as UTF-8 in chunks of up to 8192 chars until read returns -1,
                // so a reply of any length is collected whole.
                char[] cArr = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = inputStreamReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cArr, 0, read);
                }
                str = sb.toString();
            }
            return new HttpResponse(responseCode, str);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Needs the instance built from a Context and an ActivityResultCaller: secondary is the
     * launcher, which receives str2 as input, and primary is the Context used for the failure
     * toast. tertiary is replaced with a new callback object wrapping str and the listener before
     * the launch.
     */
    public final void launchForResult(String str, String str2, CopyListener copyListener) {
        this.tertiary = new u_2(this, str, copyListener, 14);
        try {
            ((ActivityResultLauncher) this.secondary).launch(str2);
        } catch (ActivityNotFoundException unused) {
            // Toast duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText((Context) this.primary, R.string.appi_failed, 0).show();
        }
    }

    /**
     * Needs the instance built from an AliveManager and URL, where secondary is the logger and
     * tertiary the URL. A status of 200 through 203 counts as success; any other, e.g. 204 or 500,
     * logs an error and returns null. A success body that isn't valid JSON logs two warnings and
     * also returns null, so callers can't tell the two failures apart by the result.
     */
    public final JSONObject parseSettingsResponse(HttpResponse httpResponse) {
        JSONObject jSONObject = null;
        int i = httpResponse.code;
        ((ServiceKeys) this.secondary).debug("Settings response code was: " + i);
        boolean z = true;
        // z stays true only for 200, 201, 202 and 203.
        if (i != 200 && i != 201 && i != 202) {
            if (i != 203) {
                z = false;
            }
        }
        if (!z) {
            StringBuilder k = ResStrings.startBuilder("Settings request failed; (status: ", i, ") from ");
            k.append((String) this.tertiary);
            String sb = k.toString();
            if (((ServiceKeys) this.secondary).isLoggable(6)) {
                Log.e("FirebaseCrashlytics", sb, null);
            }
        } else {
            String str2 = httpResponse.body;
            try {
                jSONObject = new JSONObject(str2);
            } catch (Exception e) {
                ((ServiceKeys) this.secondary).warn("Failed to parse settings JSON from " + ((String) this.tertiary), e);
                ((ServiceKeys) this.secondary).warn("Settings response " + str2, null);
            }
        }
        return jSONObject;
    }

    /**
     * Same flow as launchForResult, except the callback stored in tertiary wraps the Drawable and
     * the icon callback.
     */
    public final void launchWithIcon(Drawable drawable, String str, IconCallback iconCallback) {
        this.tertiary = new u_2(this, drawable, iconCallback, 13);
        try {
            ((ActivityResultLauncher) this.secondary).launch(str);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText((Context) this.primary, R.string.appi_failed, 0).show();
        }
    }

    /**
     * Queues the same in-app query that onPurchasesUpdated issues when applyPurchases returns
     * false, with the callback in tertiary carried by the follow-up task, but it does so every
     * time it is called.
     */
    @Override
    public final void refreshPurchases() {
        ProManager proManager = (ProManager) this.secondary;
        Runnable runnable = (Runnable) this.tertiary;
        proManager.getClass();
        AnalyzeResultTask analyzeResultTask = new AnalyzeResultTask(16, proManager, runnable);
        BillingHelper billingClient = proManager.billing;
        billingClient.getClass();
        billingClient.runRequest(new m_2(billingClient, "inapp", analyzeResultTask, 8));
    }

    /**
     * primary is the destination byte array and tertiary a one-element int array used as a shared
     * write offset. Each call reads i bytes at that offset and then advances it, e.g. an offset of
     * 0 and i of 512 leave it at 512. The offset is not advanced if the read throws, and the
     * reader is closed either way, so each reader serves one call.
     */
    @Override
    public final void readIntoBuffer(ChunkedReader chunkedReader, int i) throws IOException {
        try {
            chunkedReader.read((byte[]) this.primary, ((int[]) this.tertiary)[0], i);
            int[] iArr = (int[]) this.tertiary;
            iArr[0] = iArr[0] + i;
        } finally {
            chunkedReader.close();
        }
    }

    /**
     * Delegates to the instantiator picked in the ClassInstanceSource constructor for the Class in
     * tertiary; any failure is rethrown unchecked, with the cause kept.
     */
    @Override
    public final Object create() {
        try {
            return ((AppLauncher) this.primary).newInstance((Class) this.tertiary);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.tertiary) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    /**
     * registerForActivityResult must run before the caller reaches the STARTED state, so this
     * constructor belongs in the caller's setup.
     */
    public CrashReportTask(Context context, ActivityResultCaller caller) {
        this.primary = context;
        this.secondary = caller.registerForActivityResult(new IntentContract(0), new ActivityResultHandler(this, 24));
    }

    /**
     * When the second argument's static type is Serializable, Java picks this overload over the
     * Object one, so the second argument lands in tertiary and the third in secondary.
     */
    public CrashReportTask(Object obj, Serializable serializable, Object obj2) {
        this.primary = obj;
        this.tertiary = serializable;
        this.secondary = obj2;
    }

    /**
     * Arguments fill secondary, primary and tertiary in that order, not in the order the fields
     * are declared.
     */
    public CrashReportTask(Object obj, Object obj2, Object obj3) {
        this.secondary = obj;
        this.primary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Probes for the development platform and stores its name in tertiary, or null when neither
     * probe succeeds.
     */
    public CrashReportTask(AnalyzeResultTask analyzeResultTask) {
        this.primary = analyzeResultTask;
        int resourceId = AppContext.getResourceId((Context) analyzeResultTask.context, "com.google.firebase.crashlytics.unity_version", "string");
        boolean z = false;
        this.secondary = null;
        boolean z2 = true;
        // A resource id of 0 means the lookup found nothing, so the asset probe runs next;
        // otherwise the resource's string becomes secondary and the constructor returns early.
        if (resourceId != 0) {
            this.tertiary = "Unity";
            this.secondary = ((Context) analyzeResultTask.context).getResources().getString(resourceId);
            String message = "Unity Editor version is: " + ((String) this.secondary);
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            return;
        }
        // Without an AssetManager z stays false; with one, z becomes true only if opening the
        // asset does not throw IOException, and the stream is opened just to test that it exists,
        // then closed at once.
        if (((Context) analyzeResultTask.context).getAssets() != null) {
            try {
                InputStream open = ((Context) analyzeResultTask.context).getAssets().open("flutter_assets/NOTICES.Z");
                if (open != null) {
                    open.close();
                }
            } catch (IOException unused) {
                z2 = false;
            }
            z = z2;
        }
        if (z) {
            this.tertiary = "Flutter";
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                return;
            }
            return;
        }
        // On both non-resource paths secondary keeps the null set earlier.
        this.tertiary = null;
    }

    /**
     * CleanerApp.instance must already be set, since the PreferenceStore is built from it;
     * secondary starts as an empty map.
     */
    public CrashReportTask(ArrayList arrayList) {
        this.primary = arrayList;
        this.tertiary = new PreferenceStore(CleanerApp.instance);
        this.secondary = new HashMap();
    }

    /**
     * The listener wraps this instance and is kept in secondary so the same object that was
     * registered with the holder stays reachable.
     */
    public CrashReportTask(ReportHolder reportHolder, ReportContext reportContext) {
        this.primary = reportContext;
        this.tertiary = reportHolder;
        ReportListener reportListener = new ReportListener(this, 1);
        this.secondary = reportListener;
        reportHolder.addListener(reportListener);
    }

    /**
     * Tries three object allocators in turn and keeps the first that can be obtained:
     * Unsafe.allocateInstance, then ObjectStreamClass.newInstance with a constructor id, then
     * ObjectInputStream.newInstance. Each lookup failure is swallowed so the next one is tried.
     * allocateInstance creates an object without running any constructor.
     */
    public CrashReportTask(ClassInstanceSource classInstanceSource, Class cls) {
        this.secondary = classInstanceSource;
        this.tertiary = cls;
        AppLauncher argInstantiator = null;
        try {
            Class<?> cls2 = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls2.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = cls2.getMethod("allocateInstance", Class.class);
            argInstantiator = new ArgInstantiator(method, obj);
        } catch (Exception unused) {
        }
        // When the first allocator is obtained, the other two lookups are skipped.
        if (argInstantiator != null) {
            this.primary = argInstantiator;
        } else {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The constructor id is taken for Object.class and is later passed along with each
                // target class to the two-argument newInstance.
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                argInstantiator = new IntArgInstantiator(declaredMethod2, intValue);
            } catch (Exception unused2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    argInstantiator = new ClassArgInstantiator(declaredMethod3);
                } catch (Exception unused3) {
                }
            }
        }
        // If no allocator was obtained, the fallback instantiator is stored so create() still has
        // a non-null delegate.
        if (argInstantiator == null) {
            argInstantiator = new UnsupportedInstantiator();
        }
        this.primary = argInstantiator;
    }

    public CrashReportTask() {
    }

    /**
     * Gives the request shape that performGetRequest reads; the empty header map in secondary is
     * filled later through putHeader.
     */
    public CrashReportTask(String str, HashMap hashMap) {
        this.tertiary = str;
        this.primary = hashMap;
        this.secondary = new HashMap();
    }

    /**
     * A null URL is rejected before any field is set; secondary always gets the shared ServiceKeys
     * logger.
     */
    public CrashReportTask(AliveManager aliveManager, String str) {
        ServiceKeys serviceKeys = ServiceKeys.instance;
        if (str != null) {
            this.secondary = serviceKeys;
            this.primary = aliveManager;
            this.tertiary = str;
            return;
        }
        throw new IllegalArgumentException("url must not be null.");
    }

    /**
     * Keys are appended as given and only values are URL-encoded, with a null value becoming
     * empty, so {a="x y", b=null} yields "a=x+y&b=" in the map's iteration order. A "?" is added
     * when the base has none, and a "&" when the base already has a query but does not end with
     * "&".
     */
    public static String appendQuery(String str, Map map) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb.append("&");
            sb.append((String) entry2.getKey());
            sb.append("=");
            sb.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb2 = sb.toString();
        if (sb2.isEmpty()) {
            return str;
        }
        boolean contains = str.contains("?");
        if (!contains) {
            return StringFormatter.concat(str, "?", sb2);
        }
        if (!str.endsWith("&")) {
            sb2 = "&".concat(sb2);
        }
        return ArgChecks.concat(str, sb2);
    }

    /**
     * Writes into the header map in the task's secondary slot, so the task must come from a
     * constructor that put a mutable map there. The installation id is fetched from the provider
     * on every call.
     */
    public static void addSettingsHeaders(CrashReportTask crashReportTask, AppInfo appInfo) {
        putHeader(crashReportTask, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId);
        putHeader(crashReportTask, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(crashReportTask, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.4.0");
        putHeader(crashReportTask, "Accept", "application/json");
        putHeader(crashReportTask, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
        putHeader(crashReportTask, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
        putHeader(crashReportTask, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
        putHeader(crashReportTask, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdProvider) appInfo.installationIdProvider).getInstallIds().installationId);
    }

    /**
     * Always puts at least three entries, which meets appendQuery's need for a non-empty map;
     * source is stored as a decimal string, and instance is left out when it is null or empty.
     */
    public static HashMap buildAppInfoParams(AppInfo appInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", appInfo.buildVersion);
        hashMap.put("display_version", appInfo.displayVersion);
        hashMap.put("source", Integer.toString(appInfo.source));
        String str = appInfo.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    /**
     * Sends the file at str as a stream extra typed as an Android package archive through a
     * chooser; if no activity can take it, a short failure toast is shown instead of an exception.
     */
    public static void shareApk(Context context, String str) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", com.bumptech.glide.d_2.x(new File(str)));
        intent.setType("application/vnd.android.package-archive");
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.appi_share_apk_using)));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, R.string.appi_failed, 0).show();
        }
    }

    /**
     * Null values are skipped, so a missing field never becomes a header.
     */
    public static void putHeader(CrashReportTask crashReportTask, String str, String str2) {
        if (str2 != null) {
            ((Map) crashReportTask.secondary).put(str, str2);
        }
    }

    /**
     * A null settings value logs a warning and yields a task already completed with null.
     * Otherwise pending events and reports are sent in parallel, and the session id in tertiary is
     * passed only when useSessionId is set. The executor comes from primary, and Tasks.whenAll
     * completes when both tasks finish and fails if either fails.
     */
    @Override
    public final Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        Task task;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = Tasks.forResult(null);
        } else {
            Task[] taskArr = new Task[2];
            taskArr[0] = ReportUploader.sendPendingEvents(((ReportSettings) this.secondary).core);
            ReportSettings reportSettings = (ReportSettings) this.secondary;
            taskArr[1] = reportSettings.core.coordinator.sendReports(reportSettings.useSessionId ? (String) this.tertiary : null, (Executor) this.primary);
            task = Tasks.whenAll(taskArr);
        }
        return task;
    }
}
