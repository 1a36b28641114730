package com.google.android.gms.internal.ads;

/**
 * The file analyzer's repeat-file delete task: f is the host of the repeat-file card whose list
 * the delete result refreshes.
 */
public final class a6_2 {
    public final Object f;

    public a6_2(Object host) {
        this.f = host;
    }
}
