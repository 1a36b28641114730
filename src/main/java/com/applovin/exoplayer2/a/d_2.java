/*
 * Holds a mode number, an object and a flag, and acts as one of two callbacks. As a listener
 * event, invoke uses the mode to pick one of four static a_2 calls and passes each the stored
 * object, the flag and the listener it receives. As a task-failure listener, onFailure reads the
 * stored object as an Activity.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.widget.Toast;

import core.AppContext;
import com.applovin.exoplayer2.l.p_2;
import com.velvonor.cleaner.R;
import common.Checks;
import com.google.android.gms.tasks.OnFailureListener;

public final class d_2 implements p_2.a_2, OnFailureListener {
    public final int c;
    public final Object d;
    public final boolean e;

    public d_2(int type, Object obj, boolean z) {
        this.c = type;
        this.d = obj;
        this.e = z;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object obj) {
        int i = this.c;
        boolean z = this.e;
        Object obj2 = this.d;
        // Modes 0, 1 and 2 have their own branches; every other value, negatives included, falls
        // through to a_2.i.
        switch (i) {
            case 0:
                a_2.A((b_2.a_2) obj2, z, (b_2) obj);
                return;
            case 1:
                a_2.O((b_2.a_2) obj2, z, (b_2) obj);
                return;
            case 2:
                a_2.Y((b_2.a_2) obj2, z, (b_2) obj);
                return;
            default:
                a_2.i((b_2.a_2) obj2, z, (b_2) obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        Activity activity = (Activity) this.d;
        Checks.checkParameter(activity, "$activity");
        // No toast appears when the activity is finishing or the flag is false. That makes the
        // flag the switch for reporting a failed check; Toast length 0 is the short duration.
        if (AppContext.isFinishing(activity) || !this.e) {
            return;
        }
        Toast.makeText(activity, R.string.no_available_update, 0).show();
    }
}
