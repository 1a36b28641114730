/*
 * Wraps a ComponentActivity so that b() returns that activity's ViewModelStore on each call;
 * CpuCoolerActivity pairs it with ViewModelFactory when it declares its view model holder.
 */
package com.velvonor.cleaner.biz.cpu;

import ae.j_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.t0_2;

import zd.a_2;

public final class ViewModelStoreProvider extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final t0_2 b()  {
        t0_2 store = this.activity.getViewModelStore();
        return store;
    }
}
