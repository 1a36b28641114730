/*
 * Lifecycle callback object for BatterySaverActivity in which only e does work: it removes itself
 * from the activity's lifecycle, so later lifecycle events no longer reach it, and then hands
 * b_2(activity, 12) to ThreadUtils.runOnMainDelayed with a 200 ms delay. The other five callbacks
 * are empty.
 */
package com.velvonor.cleaner.biz.battery;

import androidx.activity.b_2;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import app.cleaner.misc2.ThreadUtils;

public final class BatterySaverActivity$onBackPressed$tryShowAd$1$1$1 implements k_2 {
    public final BatterySaverActivity activity;

    public BatterySaverActivity$onBackPressed$tryShowAd$1$1$1(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(y_2 owner) {
    }

    @Override // androidx.lifecycle.k_2
    public final void c() {
    }

    @Override // androidx.lifecycle.k_2
    public final void e(y_2 owner) {
        ComponentActivity batterySaverActivity = this.activity;
        batterySaverActivity.getLifecycle().removeObserver(this);
        // Because of the 200 ms delay, the b_2 task runs after e has returned, not inside the
        // callback.
        ThreadUtils.runOnMainDelayed(new b_2(batterySaverActivity, 12), 200L);
    }

    @Override // androidx.lifecycle.k_2
    public final void f() {
    }

    @Override // androidx.lifecycle.k_2
    public final void g() {
    }
}
