// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a setting value.
package com.google.android.gms.internal.ads;

public class hs {
}
