/*
 * Runs when its k_2 callback b fires and shows the cooler result screen. Of the six k_2 callbacks,
 * only b does anything. It passes itself to the activity's f.b and then replaces the activity's
 * fragment with a new CoolerResultFragment.
 */
package com.velvonor.cleaner.biz.cpu;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.k_2;

import app.cleaner.ui.FragmentContainerActivity;

import app.refresh.CoolerResultFragment;

public final class CoolerActivity$setView$1$1$1$1$onShow$1 implements k_2 {
    public final CoolerActivity this$0;

    public CoolerActivity$setView$1$1$1$1$onShow$1(CoolerActivity coolerActivity) {
        this.this$0 = coolerActivity;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void c() {
    }

    @Override // androidx.lifecycle.k_2
    public final void e(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.k_2
    public final void f() {
    }

    @Override // androidx.lifecycle.k_2
    public final void g() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(LifecycleOwner owner) {
        this.this$0.f.b(this);
        // A fresh CoolerResultFragment is built on every call to b, so each delivery swaps in a
        // new instance.
        FragmentContainerActivity.replaceFragment(this.this$0, new CoolerResultFragment(), true, 4);
    }
}
