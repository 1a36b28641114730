/*
 * Packs a few objects and an int behind one of two constructors, serving either as a playback
 * listener event or as a product-details query callback. The event form passes an event time, two
 * positions and a reason int to a_2.f0 through invoke. The billing form's a turns each returned
 * SkuDetails into a Sku, records it in the helper's map, appends it to the caller's list and posts
 * one result task to the helper's handler. Use invoke only on the event form and a only on the
 * billing form, because each casts the shared fields to its own types.
 */
package com.applovin.exoplayer2.a;

import android.os.Handler;
import android.text.TextUtils;

import billing.BillingHelper;

import com.android.billingclient.api.SkuDetails;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import billing.Sku;
import billing.SkuQueryCallback;
import response.HttpResponse;
import store.SkuEntry;
import store.SkuErrorTask;
import store.SkuListTask;
import store.SubscriptionPeriod;

public final class j_2 implements p_2.a_2 {
    public final Object d;
    /**
     * The event reason in the event form, or the product type copied into each Sku in the billing
     * form.
     */
    public final int c;
    public final Object e;
    public final Object f;

    public j_2(b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int i) {
        this.d = eventTime;
        this.c = i;
        this.e = oldPosition;
        this.f = newPosition;
    }

    public j_2(BillingHelper billingHelper, SkuQueryCallback skuQueryCallback, int i, List list) {
        this.d = billingHelper;
        this.e = skuQueryCallback;
        this.c = i;
        this.f = list;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        b_2.a_2 eventTime = (b_2.a_2) this.d;
        an.e_2 oldPosition = (an.e_2) this.e;
        an.e_2 newPosition = (an.e_2) this.f;
        b_2 listener = (b_2) obj;
        a_2.f0(eventTime, this.c, oldPosition, newPosition, listener);
    }

    public final void a(HttpResponse httpResponse, ArrayList detailsList) {
        BillingHelper billingHelper = (BillingHelper) this.d;
        SkuQueryCallback skuQueryCallback = (SkuQueryCallback) this.e;
        List list = (List) this.f;
        int code = httpResponse.code;
        // A nonzero response code, a null list or an empty list all post a single error task and
        // leave the caller's list and the map untouched.
        if (code != 0 || detailsList == null || detailsList.isEmpty()) {
            Handler handler = (Handler) billingHelper.handler;
            handler.post(new SkuErrorTask(skuQueryCallback, 1));
            return;
        }
        Iterator it = detailsList.iterator();
        while (it.hasNext()) {
            SkuDetails skuDetails = (SkuDetails) it.next();
            Sku sku = new Sku();
            sku.productId = skuDetails.b.optString("productId");
            // productId, id and skuId all receive the same string.
            sku.id = sku.skuId = sku.productId;
            sku.type = this.c;
            JSONObject json = skuDetails.b;
            sku.title = json.optString("title");
            sku.description = json.optString("description");
            sku.currencyCode = json.optString("price_currency_code");
            sku.price = json.optString("price");
            // With no original_price key the original price starts equal to price, which triggers
            // the doubling below.
            sku.originalPrice = json.has("original_price") ? json.optString("original_price") : json.optString("price");
            // Without a separate original price, twice the parsed price is shown as the original one.
            if (TextUtils.equals(sku.price, sku.originalPrice)) {
                try {
                    String price = sku.price;
                    float value = 0.0f;
                    // The parse keeps every character before the first digit as a prefix. For
                    // "$4.5" the prefix is "$", value is 4.5 and the result is "$9.00"; formatting
                    // uses the default locale, so the separator may be a comma.
                    int digitStart = -1;
                    boolean afterDot = false;
                    for (int index = 0; index < price.length(); index++) {
                        int ch = price.charAt(index);
                        if (ch >= '0' && ch <= '9') {
                            if (digitStart == -1) {
                                digitStart = index;
                            }
                            if (afterDot) {
                                value = (ch - '0') / 10.0f + value;
                            } else {
                                value = value * 10.0f + (ch - '0');
                            }
                        } else if (ch == '.') {
                            afterDot = true;
                        }
                    }
                    // With no digit at all, digitStart stays -1 and substring throws. The empty
                    // catch then leaves originalPrice equal to price.
                    sku.originalPrice = price.substring(0, digitStart) + String.format(Locale.getDefault(), "%.2f", Float.valueOf(value * 2.0f));
                } catch (Exception unused) {
                }
            }
            // Only type 2 gets trial and period fields; other types keep the Sku defaults.
            if (sku.type == 2) {
                sku.freeTrialDays = SubscriptionPeriod.parse(json.optString("freeTrialPeriod")).days;
                SubscriptionPeriod period = SubscriptionPeriod.parse(json.optString("subscriptionPeriod"));
                int years = period.years;
                // The largest nonzero unit wins: 1 year gives count 1 and unit 2, and 0 years with
                // 3 months gives count 3 and unit 1. Otherwise the days go in with unit 0, even
                // when zero.
                if (years != 0) {
                    sku.periodCount = years;
                    sku.periodUnit = 2;
                } else {
                    int months = period.months;
                    if (months != 0) {
                        sku.periodCount = months;
                        sku.periodUnit = 1;
                    } else {
                        sku.periodCount = period.days;
                        sku.periodUnit = 0;
                    }
                }
            }
            SkuEntry entry = new SkuEntry();
            entry.sku = sku;
            entry.details = skuDetails;
            ((Map) billingHelper.skuMap).put(json.optString("productId"), entry);
            list.add(sku);
        }
        ((Handler) billingHelper.handler).post(new SkuListTask(skuQueryCallback, list, 1));
    }
}
