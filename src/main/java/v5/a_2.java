/*
 * Holds one d_2 value and offers a static method with two paths: when the flags read through jf
 * and q_2 are both true, the arguments go to a g_2 task run on tr.b, otherwise a wn is built and k
 * is called with the last argument.
 */
package v5;

import android.content.Context;

import com.google.android.gms.internal.ads.jf;
import com.google.android.gms.internal.ads.ke_2;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.wn;

import g5.b_2;
import g5.f_2;

import app.ui.d_2;

import m5.q_2;

import q.g_2;

public final class a_2 {
    public final d_2 a;


    public a_2(d_2 a) {
        this.a = a;
    }

    public static void a(
            final Context context,
            final b_2 adRequest,
            final f_2 adLoadCallback,
            r2.a_2 adPercent
    ) {
        ke_2.a(context);
        // Both checks must pass for the executor path; if either is false, the wn path runs on the
        // calling thread.
        if ((Boolean) jf.j.m() && (Boolean) q_2.d.c.a(ke_2.O8)) {
            tr.b.execute(new g_2(context, adRequest, adLoadCallback, adPercent, 7, 0));
        } else {
            new wn(
                    context,
                    adRequest,
                    adLoadCallback == null ? null : adLoadCallback.a,
                    0
            ).k(adPercent);
        }
    }


}
