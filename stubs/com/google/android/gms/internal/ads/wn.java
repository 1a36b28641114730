// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the app-open ad loader; there is no ad network here, so every load fails with no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

import g5.b_2;
import g5.f_2;

public final class wn {
    /** No fill. */
    public static final int ERROR_NO_FILL = 3;

    private final f_2 listener;

    public wn(Context context, b_2 request, f_2 listener, int kind) {
        this.listener = listener;
    }

    /** Loads the ad: answers no fill to the listener. */
    public void k(r2.a_2 options) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_NO_FILL);
        }
    }
}
