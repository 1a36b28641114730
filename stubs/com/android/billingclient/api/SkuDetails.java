// Stand-in for Play Billing's SkuDetails: a product read from its JSON (field b). Only a test's own
// BillingClient.setTestProducts call makes one reach the app.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }
}
