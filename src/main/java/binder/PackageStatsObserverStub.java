/*
 * Handles package-stats callbacks arriving over binder and passes the result to the
 * LatchedCallback that every concrete subclass must be. The handler unpacks an optional stats
 * object and a success flag. The callback's kind then chooses what goes into its payload: either
 * the cache size alone, or the sum of the cache, data and code sizes. The latch is counted down in
 * both branches, so a thread waiting for the callback is released whether or not the call
 * succeeded.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.clean.LatchedCallback;

import od.o_2;

public abstract class PackageStatsObserverStub extends Binder implements IPackageStatsObserver {
    public PackageStatsObserverStub() {
        attachInterface(this, "android.content.pm.IPackageStatsObserver");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("android.content.pm.IPackageStatsObserver");
            return true;
        }
        data.enforceInterface("android.content.pm.IPackageStatsObserver");
        RecentFileAdapter stats;
        // A leading nonzero int marks that a stats object follows in the parcel, and zero means
        // none was sent, so stats stays null.
        if (data.readInt() != 0) {
            stats = RecentFileAdapter.CREATOR.createFromParcel(data);
        } else {
            stats = null;
        }
        boolean b = data.readInt() != 0;
        // This cast requires the runtime object to be a LatchedCallback; any other subclass would
        // throw ClassCastException here.
        LatchedCallback pin = (LatchedCallback) this;
        switch (pin.kind) {
            case 0: {
                if (b) {
                    Long[] cacheSizeOut = (Long[]) pin.payload;
                    // On success with no stats object, 0 is stored, so the slot always holds a
                    // value when the flag is set.
                    cacheSizeOut[0] = stats != null ? stats.cacheSize : 0L;
                }
                // Counted down even when b is false, so a waiter is not left blocked on a failed
                // call.
                pin.latch.countDown();
                break;
            }
            default: {
                if (b && stats != null) {
                    o_2 totalSize = (o_2) pin.payload;
                    // For example, a cache of 10, data of 20 and code of 30 store 60; on failure
                    // or with no stats, c is left untouched.
                    totalSize.c = (stats.cacheSize + stats.dataSize + stats.codeSize);
                }
                pin.latch.countDown();
                break;
            }
        }
        return true;
    }

}
