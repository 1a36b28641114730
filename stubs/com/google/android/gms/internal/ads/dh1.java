// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a holder of a handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class dh1 {
    public final Handler b = new Handler(Looper.getMainLooper());
}
