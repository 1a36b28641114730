// Stand-in for the transport runtime of the analytics transport library (obfuscated x4.f_2); it sends nothing.
package x4;

import android.content.Context;

public class f_2 {
    public final Context context;
    public final d_2 registry;

    public f_2(Context context, d_2 registry) {
        this.context = context;
        this.registry = registry;
    }
}
