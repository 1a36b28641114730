// Stand-in for AdMob's native ad view delegate: zzc() releases it (nothing to release here).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class ug {
    public void zzc() throws RemoteException {
    }
}
