/*
 * Carries an activity's result code and optional data intent through a Parcel. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelableCreators;

/**
 * The result an activity returned: its code and its data intent.
 */
public final class a_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreators(1);
    public final Intent data;
    public final int resultCode;

    public a_2(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public a_2(Parcel in) {
        this.resultCode = in.readInt();
        // A 0 or 1 marker comes before the intent. A null data writes no intent body, so the
        // marker must be checked before calling Intent.CREATOR.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + '}';
    }
}
