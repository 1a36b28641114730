/*
 * Callback object whose constructor stores a selector c and two captured objects, d and e; each
 * entry point casts d and e to the types its branch needs. The entry points hand an activity to an
 * ad loader, delete or record event rows, and continue tasks that save fetch outcomes or run a
 * streaming HTTP connection with retry. Others sum the sizes of matched files during a tree walk,
 * send a payload to two listeners, process billing purchase results, and forward listener calls to
 * static a_2 methods. Only b(), then() and the first invoke() read c; the rest ignore it.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.internal.ads.ec0;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import app.clean.JunkScanner;
import app.clean.TrashMatcher;
import app.clean.TrashScanner;
import app.tasks2.DispatchRunnable;

/**
 * Shared callback object; {@code c} selects which of the implemented callbacks this instance serves.
 */
public final class n_2 implements p_2.a_2, p_2.b_2, d5.b_2, d9.a_2, Continuation, z9.l_2, filetree.NodeVisitor {
    /**
     * Selects the branch: in b() 8 deletes rows and any other value records counts; in then() 11
     * and 12 have their own branches and any other value runs f(); in invoke(Object) 0 and 2 to 6
     * pick a method, and any other value, including 1, falls to h0.
     */
    public final int c;
    public final Object d;
    public final Object e;

    /**
     * Nothing is checked here, so a d or e of the wrong type fails only later, with a
     * ClassCastException at the first cast.
     */
    public n_2(int i, Object first, Object second) {
        this.c = i;
        this.d = first;
        this.e = second;
    }


    @Override
    public final void a(Activity activity, z9.m_2 z9AdActivityListener) {
        ec0 ec0Var = (ec0) this.d;
        p5.a_2 p5AdLoader = (p5.a_2) this.e;

        // Calling getClass() on d throws NullPointerException when d is null, before anything is
        // registered.
        ec0Var.getClass();
        // The listener is registered through c() before d() gets the activity, so it is in place
        // before the loader acts on that activity.
        p5AdLoader.c(new com.google.ads.mediation.d_2(ec0Var, z9AdActivityListener, 1));

        p5AdLoader.d(activity);
    }

    @SuppressWarnings({"unchecked", "RedundantCast", "Convert2Lambda", "Anonymous2MethodRef"})
    @Override
    public final Object b() {
        switch (this.c) {
            case 8: {
                b5.h_2 eventRepository = (b5.h_2) this.d;
                Iterable iterable = (Iterable) this.e;
                c5.j_2 eventDao = (c5.j_2) eventRepository.c;
                eventDao.getClass();
                // An empty collection skips the statement entirely.
                if (iterable.iterator().hasNext()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("DELETE FROM events WHERE _id in ");
                    sb.append(c5.j_2.n(iterable));
                    // The id list text from n() is joined into the SQL string and executed at
                    // once, with no bound arguments.
                    eventDao.a().compileStatement(sb.toString()).execute();
                }
                return null;
            }
            default: {
                b5.h_2 eventRepository = (b5.h_2) this.d;
                Map map = (Map) this.e;
                eventRepository.getClass();
                // Each key and count pair becomes one v_2 record with reason INVALID_PAYLOD,
                // written through field i rather than c; a non-Integer value fails the cast, and a
                // null value fails on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long intValue = ((Integer) entry.getValue()).intValue();
                    z4.c_2 reason = z4.c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    c5.j_2 eventDao2 = (c5.j_2) eventRepository.i;
                    eventDao2.getClass();
                    eventDao2.d(new v_2(intValue, key, reason));
                }
                return null;
            }
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.c) {
            case 11: {
                l9.i_2 configFetcher = (l9.i_2) this.d;
                Date date = (Date) this.e;
                int[] iArr = l9.i_2.j;
                configFetcher.getClass();
                if (task.isSuccessful()) {
                    l9.l_2 configStorage = configFetcher.g;
                    // The two writes run while holding configStorage.b, so they cannot interleave
                    // with other code that locks the same object.
                    synchronized (configStorage.b) {
                        configStorage.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task with a null exception records nothing; k9.e_2 failures go to
                    // g() and all others to f().
                    if (exception != null) {
                        if (exception instanceof k9.e_2) {
                            configFetcher.g.g();
                        } else {
                            configFetcher.g.f();
                        }
                    }
                }
                // The same task is returned, so the next continuation sees the original result or
                // failure.
                return task;

            }
            case 12: {
                l9.i_2 configFetcher = (l9.i_2) this.d;
                Map map = (Map) this.e;
                int[] iArr = l9.i_2.j;
                return configFetcher.b(0L, task, map);
            }
            default:
                return f();
        }
    }

    private Task f() {
        // Any throwable from the body is rethrown unchanged through sneakyThrow, so checked
        // exceptions leave then() without being declared.
        try {
            l9.n_2 configFetchHandler = (l9.n_2) this.d;
            Task task = (Task) this.e;
            int[] iArr = l9.n_2.p;
            configFetchHandler.getClass();
            HttpURLConnection httpURLConnection = null;
            Integer num = null;
            try {
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    // Wrapping the failure as an IOException routes it to the catch below, leaving
                    // num null so the finally block treats the attempt as retryable.
                    throw new IOException(exception);
                }
                // The i(true) call here and the i(false) call in finally bracket the attempt,
                // including when it fails.
                configFetchHandler.i(true);
                httpURLConnection = (HttpURLConnection) task.getResult();
                num = httpURLConnection.getResponseCode();
                if (num.intValue() == 200) {
                    // On status 200 the handler's c is set to 8 under its own monitor, then o.e()
                    // and k(connection).c() run.
                    synchronized (configFetchHandler) {
                        configFetchHandler.c = 8;
                    }
                    configFetchHandler.o.e(0, l9.l_2.f);
                    configFetchHandler.k(httpURLConnection).c();
                }
            } catch (IOException exception) {
                Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
            } finally {
                // When the task failed, httpURLConnection is still null when b() receives it.
                l9.n_2.b(httpURLConnection);
                configFetchHandler.i(false);
                // When num is null, retryable is true, so the condition below stops before
                // num.intValue() and never unboxes null.
                boolean retryable = num == null || l9.n_2.d(num);
                if (retryable) {
                    configFetchHandler.n.getClass();
                    // n is only null-checked; the timestamp comes straight from
                    // System.currentTimeMillis().
                    long currentTimeMillis = System.currentTimeMillis();
                    configFetchHandler.l(new Date(currentTimeMillis));
                }
                // For example, a 500 that d() reports as not retryable builds "...HTTP status
                // code: 500" and calls g(); retryable codes and a non-retryable 200 reach h().
                if (!retryable && num.intValue() != 200) {
                    String str = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                    if (num.intValue() == 403) {
                        // For a 403 the message is replaced by text that f() reads from the error
                        // stream.
                        str = l9.n_2.f(httpURLConnection.getErrorStream());
                    }
                    new k9.f_2(num.intValue(), str, 0);
                    configFetchHandler.g();
                } else {
                    configFetchHandler.h();
                }
            }
            return Tasks.forResult(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void c(filetree.FileItem fileItem) {
        List list = (List) this.d;
        JunkScanner trashScanner = (TrashScanner) this.e;
        i8.f_2.i(list, "$trashMatchers");
        i8.f_2.i(trashScanner, "this$0");
        String path = fileItem.getPath();
        i8.f_2.h(path, "node.path");
        // Paths for which A0 returns true with ".RecycleBinHW" are skipped, along with all their
        // checks.
        if (!vd.i_2.A0(path, ".RecycleBinHW")) {
            String fileName = fileItem.nodeName;
            i8.f_2.h(fileName, "node.nodeName");
            Locale locale = Locale.ROOT;
            // Lowercasing with Locale.ROOT keeps the result the same on every device locale, and
            // it makes the suffix test case-insensitive: "A.HWBK" is skipped like "a.hwbk".
            String fileName2 = fileName.toLowerCase(locale);
            i8.f_2.h(fileName2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (!i8.f_2.b(fileName2, ".nomedia")) {
                String fileName3 = fileName.toLowerCase(locale);
                i8.f_2.h(fileName3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                if (!fileName3.endsWith(".hwbk")) {
                    // Every matcher is tried with no break, so the size is added once for each
                    // matcher that matches.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        if (((TrashMatcher) it.next()).matches(fileItem)) {
                            // A file with no children is measured on disk with File.length(),
                            // which returns 0 if the file is gone; anything else uses its stored
                            // size.
                            trashScanner.addSize(fileItem.isFile && fileItem.children.isEmpty() ? new File(fileItem.getPath()).length() : fileItem.size);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void d(d9.c_2 eventPayload) {
        d9.a_2 firstListener = (d9.a_2) this.d;
        d9.a_2 secondListener = (d9.a_2) this.e;
        // The payload goes to the first listener and then the second; if the first throws, the
        // second never receives it.
        firstListener.d(eventPayload);
        secondListener.d(eventPayload);
    }

    public final void e(h3.e_2 billingResult, List list) {
        billing.BillingHelper billingClientWrapper = (billing.BillingHelper) this.d;
        billing.PurchaseProcessor iapServerReceipt = (billing.PurchaseProcessor) this.e;
        billingClientWrapper.getClass();
        int i = billingResult.b;
        // Any nonzero response code posts task 0 and stops; no purchase is looked at.
        if (i != 0) {
            Handler handler = (Handler) billingClientWrapper.handler;
            // A null processor throws NullPointerException here, before anything is posted.
            Objects.requireNonNull(iapServerReceipt);
            handler.post(new callbacks.PurchaseCallbackTask(iapServerReceipt, 0));
            return;
        }
        if (list.isEmpty()) {
            ((Handler) billingClientWrapper.handler).post(new callbacks.PurchaseCallbackTask(iapServerReceipt, 1));
            return;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            // Purchases in the pending state are skipped.
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                JSONObject json = purchase.c;
                // A missing "acknowledged" flag counts as true, so only an explicit false sends an
                // acknowledge request, whose reply goes to AcknowledgeListener.
                if (!json.optBoolean("acknowledged", true)) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // Throwing here leaves e(), so later purchases are skipped and no result
                        // is posted.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    h3.a_2 acknowledgeParams = new h3.a_2();
                    acknowledgeParams.a = token;
                    h3.c_2 billingClientImpl = (h3.c_2) billingClientWrapper.client;
                    billingClientImpl.a(acknowledgeParams, new listeners.AcknowledgeListener(billingClientWrapper));
                }
                // One record is made per SKU from b(), all sharing the token; autoRenewing
                // defaults to false when absent, so a purchase with two SKUs adds two records.
                Iterator it2 = purchase.b().iterator();
                while (it2.hasNext()) {
                    String sku = (String) it2.next();
                    arrayList.add(new purchases.PurchaseRecord(sku, purchase.getPurchaseToken(), json.optBoolean("autoRenewing")));
                }
            }
        }
        ((Handler) billingClientWrapper.handler).post(new DispatchRunnable(16, iapServerReceipt, arrayList));
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.g0((b_2.a_2) this.d, (ak) this.e, (b_2) obj);
                break;
            case 2:
                a_2.V((b_2.a_2) this.d, (ac_2) this.e, (b_2) obj);
                break;
            case 3:
                a_2.d0((b_2.a_2) this.d, (com.applovin.exoplayer2.g.a_2) this.e, (b_2) obj);
                break;
            case 4:
                a_2.k((b_2.a_2) this.d, (am) this.e, (b_2) obj);
                break;
            case 5:
                a_2.v((b_2.a_2) this.d, (com.applovin.exoplayer2.m.o_2) this.e, (b_2) obj);
                break;
            case 6:
                a_2.u((b_2.a_2) this.d, (an.a_2) this.e, (b_2) obj);
                break;
            default:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) obj);
                break;
        }
    }

    @Override
    public final void invoke(Object obj, com.applovin.exoplayer2.l.m_2 events) {
        // This overload ignores c and always calls M with d, e, the listener and the events.
        a_2.M((a_2) this.d, (an) this.e, (b_2) obj, events);
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed at runtime, so no check runs and the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
