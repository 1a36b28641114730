/*
 * Connects the given IBinder to the asset pack extraction service callback descriptor;
 * notifyBundle writes a Bundle into the parcel from G and passes it to I1 with 3.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.x9_2;

public final class AssetPackCallbackProxy extends x9_2 {
    public AssetPackCallbackProxy(IBinder wrapped) {
        super(wrapped, "com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionServiceCallback", 4);
    }

    public final void notifyBundle(Bundle bundle) throws RemoteException {
        Parcel parcel = G();
        // 1 marks a non-null Bundle in the parcel
        parcel.writeInt(1);
        // A null bundle throws NullPointerException here, after the marker has already been
        // written.
        bundle.writeToParcel(parcel, 0);
        I1(parcel, 3);
    }
}
