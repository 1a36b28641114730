package binder;

import android.content.pm.PackageStats;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sizes of one package as the package-size observer receives them (code, data and cache
 * bytes), read from the system's parcel.
 */
public final class RecentFileAdapter extends PackageStats {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<RecentFileAdapter> CREATOR = new ParcelableCreators(0);

    public RecentFileAdapter(Parcel source) {
        super(source);
    }
}
