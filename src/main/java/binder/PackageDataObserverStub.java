/*
 * Handles incoming binder calls for the package data observer interface on its own side, with no
 * remote forwarding. An interface-name query is answered with the descriptor. Call code 1 reads
 * the removal result (a package string and a success flag) and logs it. Any other code goes to
 * Binder's default handling.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public abstract class PackageDataObserverStub extends Binder implements IPackageDataObserver {
    public PackageDataObserverStub() {
        attachInterface(this, "android.content.pm.IPackageDataObserver");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // 1598968902 is Binder's INTERFACE_TRANSACTION code, so a caller asking which
            // interface this binder implements gets the descriptor string back.
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("android.content.pm.IPackageDataObserver");
            return true;
        }
        // The descriptor must come first in the parcel, and a mismatch throws, so the string and
        // the int are read only in the order the caller wrote them.
        data.enforceInterface("android.content.pm.IPackageDataObserver");
        String s = data.readString();
        // Any nonzero int counts as success, and only zero means failure.
        boolean b = data.readInt() != 0;
        i8.f_2.i(s, "s");
        Log.d("TSX", "onRemoveCompleted: " + s + "," + b);
        return true;
    }

}
