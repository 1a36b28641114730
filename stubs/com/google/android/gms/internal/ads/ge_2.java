// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: one setting flag.
package com.google.android.gms.internal.ads;

public class ge_2 {
}
