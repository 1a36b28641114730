// Stand-in for Play Billing's SkuDetails: a product read from its JSON (field b). Nothing here
// ever answers a product query, so the app never gets one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String originalJson) throws JSONException {
        this.b = new JSONObject(originalJson);
    }
}
