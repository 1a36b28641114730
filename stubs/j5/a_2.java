// Stand-in for a parcelable of the Google Play services internals (obfuscated j5.a_2).
package j5;

import android.os.IBinder;

public class a_2 {
    public final boolean flag;
    public final IBinder binder;

    public a_2(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
