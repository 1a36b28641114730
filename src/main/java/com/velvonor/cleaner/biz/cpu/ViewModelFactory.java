/*
 * Wraps a ComponentActivity so that b() returns that activity's default ViewModel provider
 * factory, read on each call; CpuCoolerActivity passes one to its view model holder.
 */
package com.velvonor.cleaner.biz.cpu;

import ae.j_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.s0_2;

import zd.a_2;

public final class ViewModelFactory extends j_2 implements a_2 {
    public final ComponentActivity activity;

    public ViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final s0_2.b_2 b()  {
        s0_2.b_2 factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
