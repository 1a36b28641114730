// Stand-in for the androidx preference library's internals (obfuscated name): the preference group adapter's handler and refresh task.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;

public final class b0_2 {
    public final Handler m = new Handler(Looper.getMainLooper());
    public final u_2 n = new u_2();
}
