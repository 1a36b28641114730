// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: the ad debug-logging flags and their lock.
package com.google.android.gms.internal.ads;

public final class zr {
    /** Lock guarding the two flags. */
    public static final Object b = new Object();
    /** Whether debug logging was read from the settings. */
    public static boolean c;
    /** Whether debug logging is on. */
    public static boolean d;

    private zr() {
    }
}
