// Stand-in for a chart entry of the charting library (obfuscated k4.i_2): an x/y point, parcelable.
package k4;

import android.os.Parcel;
import android.os.Parcelable;

public class i_2 implements Parcelable {
    public float x;
    public float y;

    public i_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public i_2(Parcel parcel) {
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}
