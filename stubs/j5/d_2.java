// Stand-in for a parcelable of the Google Play services internals (obfuscated j5.d_2).
package j5;

import android.os.IBinder;

public class d_2 {
    public final boolean flag;
    public final IBinder first;
    public final IBinder second;

    public d_2(boolean flag, IBinder first, IBinder second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
