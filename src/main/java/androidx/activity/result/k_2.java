/*
 * Carries a request to launch an IntentSender through a Parcel: the sender, an optional fill-in
 * intent, a flag mask and flag values. The Parcel constructor reads them in exactly the order
 * writeToParcel writes them.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import binder.ParcelableCreators;

/**
 * A request to start an IntentSender for a result: c the sender, d the fill-in intent, e the
 * flag mask, f the flag values.
 */
public final class k_2 implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableCreators(2);
    public final IntentSender c;
    public final Intent d;
    public final int e;
    public final int f;

    public k_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.c = intentSender;
        this.d = fillInIntent;
        this.e = flagsMask;
        this.f = flagsValues;
    }

    public k_2(Parcel in) {
        // IntentSender's own helpers handle a null sender, so a null c survives the round trip.
        this.c = IntentSender.readIntentSenderOrNullFromParcel(in);
        this.d = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
        this.e = in.readInt();
        this.f = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        IntentSender.writeIntentSenderOrNullToParcel(c, dest);
        // The 0 or 1 marker lets a null fill-in intent be written without a body. Both flag ints
        // come after it, so the marker must be read first or the ints are misread.
        dest.writeInt(d == null ? 0 : 1);
        if (d != null) {
            d.writeToParcel(dest, flags);
        }
        dest.writeInt(e);
        dest.writeInt(f);
    }
}
