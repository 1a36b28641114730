// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the background executor ads load on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class tr {
    public static final Executor b = Executors.newCachedThreadPool();

    private tr() {
    }
}
