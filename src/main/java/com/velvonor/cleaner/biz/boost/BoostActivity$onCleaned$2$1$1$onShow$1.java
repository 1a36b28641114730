/*
 * Listener that holds a BoostActivity and a BoostCompleteFragment. Of its six callbacks only b
 * acts. It passes itself to activity.f.b and then calls finishAnimation on the fragment, so the
 * completion animation is ended from that single callback.
 */
package com.velvonor.cleaner.biz.boost;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import app.boost.BoostCompleteFragment;

public final class BoostActivity$onCleaned$2$1$1$onShow$1 implements k_2 {

    public final BoostActivity activity;
    public final BoostCompleteFragment boostTask;

    public BoostActivity$onCleaned$2$1$1$onShow$1(BoostActivity activity, BoostCompleteFragment boostTask) {
        this.activity = activity;
        this.boostTask = boostTask;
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
        boostTask.finishAnimation();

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
