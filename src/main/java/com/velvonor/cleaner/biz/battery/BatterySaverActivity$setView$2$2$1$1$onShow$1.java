/*
 * Lifecycle callback object for BatterySaverActivity in which only b does work: it passes itself
 * to the activity's f.b and then replaces the activity's fragment with a new BatteryInfoFragment;
 * the other five callbacks are empty.
 */
package com.velvonor.cleaner.biz.battery;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

import app.cleaner.ui.FragmentContainerActivity;

import batteryinfo.BatteryInfoFragment;

public final class BatterySaverActivity$setView$2$2$1$1$onShow$1 implements k_2 {
    public final BatterySaverActivity activity;

    public BatterySaverActivity$setView$2$2$1$1$onShow$1(BatterySaverActivity batterySaverActivity) {
        this.activity = batterySaverActivity;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(y_2 owner) {
        BatterySaverActivity batterySaverActivity = this.activity;
        batterySaverActivity.f.b(this);
        // Each b call builds a fresh BatteryInfoFragment; true and 4 are passed to replaceFragment
        // as they stand.
        FragmentContainerActivity.replaceFragment(batterySaverActivity, new BatteryInfoFragment(), true, 4);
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
