/*
 * Runs when its k_2 callback b fires and shows the stored CompleteFragment's result. Of the six
 * k_2 callbacks, only b does anything. It first passes itself to the activity's f.b and then calls
 * showResult. The owner argument is not used; the activity captured at construction is used
 * instead.
 */
package com.velvonor.cleaner.biz.cpu;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;

import app.refresh.CompleteFragment;

public final class CoolerActivity$onCoolerCleaned$2$1$onShow$1 implements k_2 {
    public final CoolerActivity $activity;
    public final CompleteFragment $cleanResult;

    public CoolerActivity$onCoolerCleaned$2$1$onShow$1(CoolerActivity coolerActivity, CompleteFragment completeFragment) {
        this.$activity = coolerActivity;
        this.$cleanResult = completeFragment;
    }

    @Override // androidx.lifecycle.k_2
    public final void g() {
    }

    @Override // androidx.lifecycle.k_2
    public final void c() {
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void e(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.k_2
    public final void f() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(LifecycleOwner owner) {
        this.$activity.f.b(this);
        this.$cleanResult.showResult();
    }
}
