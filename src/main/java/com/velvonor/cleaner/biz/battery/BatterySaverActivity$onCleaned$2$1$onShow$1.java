/*
 * Lifecycle callback object that links BatterySaverActivity to a BatteryAnimFragment: only b does
 * work, passing itself to the activity's f.b and then calling showResult on the fragment; the
 * other five callbacks are empty.
 */
package com.velvonor.cleaner.biz.battery;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import batteryinfo.BatteryAnimFragment;

public final class BatterySaverActivity$onCleaned$2$1$onShow$1 implements k_2 {
    public final BatterySaverActivity activity;
    /**
     * Despite its name, this field holds the fragment whose showResult b calls.
     */
    public final BatteryAnimFragment result;

    public BatterySaverActivity$onCleaned$2$1$onShow$1(BatterySaverActivity batterySaverActivity, BatteryAnimFragment cleanResult) {
        this.activity = batterySaverActivity;
        this.result = cleanResult;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(y_2 owner) {
        BatterySaverActivity batterySaverActivity = this.activity;
        // f.b gets this object before showResult runs.
        batterySaverActivity.f.b(this);
        this.result.showResult();
    }

    @Override // androidx.lifecycle.k_2
    public final void c() {
    }

    @Override // androidx.lifecycle.k_2
    public final void e(y_2 owner) {
    }

    @Override // androidx.lifecycle.k_2
    public final void f() {
    }

    @Override // androidx.lifecycle.k_2
    public final void g() {
    }
}
