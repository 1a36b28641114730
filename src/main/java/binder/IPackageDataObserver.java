package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The observer the system calls back when it has freed app caches
 * (PackageManager.freeStorageAndNotify). The system sends the result as binder transaction 1,
 * which PackageDataObserverStub handles; a call made in this process comes in here instead and is
 * written into a parcel the same way, so that one handler serves both.
 */
public interface IPackageDataObserver extends android.content.pm.IPackageDataObserver {
    @Override
    default void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.content.pm.IPackageDataObserver");
            data.writeString(packageName);
            data.writeInt(succeeded ? 1 : 0);
            asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
