// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the ad id provider; no ad id can be had here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public class uq {
    public boolean j(Context context) {
        return false;
    }

    public String f(Context context) {
        return null;
    }

    public String g(Context context) {
        return null;
    }

    public String h(Context context) {
        return null;
    }

    public void b(Context context, String event, String value, Bundle extras) {
    }
}
