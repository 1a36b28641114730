// Stand-in for the Google Analytics measurement internals (obfuscated name), which cannot be had here: a flags group.
package com.google.android.gms.internal.measurement;

public interface y8_2 {
}
