// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a task of a handler holder; it does nothing here.
package com.google.android.gms.internal.ads;

public final class cd0 implements Runnable {
    public cd0(dh1 owner, int kind) {
    }

    @Override
    public void run() {
    }
}
