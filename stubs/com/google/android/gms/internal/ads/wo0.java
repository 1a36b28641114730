// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the telephony display callback of the network type monitor.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public final class wo0 extends TelephonyCallback {
    public wo0(zp0 monitor) {
    }
}
