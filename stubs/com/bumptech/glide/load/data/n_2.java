// Stand-in for Glide's internals (obfuscated name): a rewindable file descriptor holder; nothing is held here.
package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

public final class n_2 {
    public n_2(Object owner, Object listener) {
    }

    public ParcelFileDescriptor a() {
        return null;
    }
}
