// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a mediation adapter; no ad is had here.
package com.google.android.gms.internal.ads;

public final class ec0 {
}
