// Stand-in for the Google Mobile Ads mediation internals (obfuscated name), which cannot be had here: an ad activity listener; no ad is shown here.
package com.google.ads.mediation;

import com.google.android.gms.internal.ads.ec0;

public final class d_2 {
    public d_2(ec0 adapter, Object listener, int kind) {
    }
}
