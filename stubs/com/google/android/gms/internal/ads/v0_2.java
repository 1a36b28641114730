// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: one media item of a motion photo container (mime type, length, padding).
package com.google.android.gms.internal.ads;

public final class v0_2 {
    public final String mime;
    public final long length;
    public final long padding;

    public v0_2(String mime, long length, long padding) {
        this.mime = mime;
        this.length = length;
        this.padding = padding;
    }
}
