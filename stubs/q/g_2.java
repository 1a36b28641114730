// Stand-in for the Google Mobile Ads SDK's background ad load task (obfuscated q.g_2): loading fails with no fill.
package q;

import android.content.Context;

import com.google.android.gms.internal.ads.wn;

import g5.b_2;
import g5.f_2;

public final class g_2 implements Runnable {
    private final Context context;
    private final b_2 request;
    private final f_2 callback;
    private final r2.a_2 options;

    public g_2(Context context, b_2 request, f_2 callback, r2.a_2 options, int kind, int flags) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public void run() {
        new wn(context, request, callback == null ? null : callback.a, 0).k(options);
    }
}
