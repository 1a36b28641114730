// Stand-in for the Google Mobile Ads SDK's internals (obfuscated name), which cannot be had here: a call on a delegate.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface xn0 {
    void a(Object delegate) throws RemoteException;
}
