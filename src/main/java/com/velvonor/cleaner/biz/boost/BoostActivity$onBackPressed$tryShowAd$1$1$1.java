/*
 * Listener handed to BoostActivity's back-press path. Of its six callbacks only e acts: it passes
 * itself to activity.f.b and then finishes the activity. The other five do nothing.
 */
package com.velvonor.cleaner.biz.boost;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

public final class BoostActivity$onBackPressed$tryShowAd$1$1$1 implements k_2 {

    public final BoostActivity activity;

    public BoostActivity$onBackPressed$tryShowAd$1$1$1(BoostActivity activity) {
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
    }

    @Override
    public final void e(y_2 lifecycleOwner) {
        // The listener passes itself before finish(), so finishing is the last step of this
        // callback.
        activity.f.b(this);
        activity.finish();
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }

}
