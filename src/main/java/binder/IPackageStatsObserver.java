package binder;

import android.content.pm.PackageStats;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The package-size observer the system calls back (PackageManager.getPackageSizeInfo). The system
 * sends the result as binder transaction 1, which PackageStatsObserverStub handles; a call made in
 * this process comes in here instead and is written into a parcel the same way, so that one
 * handler serves both.
 */
public interface IPackageStatsObserver extends android.content.pm.IPackageStatsObserver {
    @Override
    default void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.content.pm.IPackageStatsObserver");
            if (stats != null) {
                data.writeInt(1);
                stats.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeInt(succeeded ? 1 : 0);
            asBinder().transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
