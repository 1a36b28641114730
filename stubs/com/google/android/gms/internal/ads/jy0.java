// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a collection view.
package com.google.android.gms.internal.ads;

import java.util.Collection;

public interface jy0 {
    Collection j();
}
