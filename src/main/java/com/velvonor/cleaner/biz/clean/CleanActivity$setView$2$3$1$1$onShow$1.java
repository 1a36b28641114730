/*
 * Listener for CleanActivity whose only active callback, b, passes itself to activity.f.b and then
 * calls finishAnimation on the activity's cleanHelper. The other five callbacks are empty.
 * cleanHelper is passed to Intrinsics.f first, so it must be set before b runs.
 */
package com.velvonor.cleaner.biz.clean;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import junk.JunkCleaningFragment;

import app.util3.Intrinsics;

public final class CleanActivity$setView$2$3$1$1$onShow$1 implements k_2 {

    public final CleanActivity activity;

    public CleanActivity$setView$2$3$1$1$onShow$1(CleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(y_2 lifecycleOwner) {
        activity.f.b(this);
        JunkCleaningFragment cleanHelper = activity.cleanHelper;
        Intrinsics.f(cleanHelper);
        cleanHelper.finishAnimation();
    }

    @Override
    public final void e(y_2 lifecycleOwner) {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

}
