/*
 * Observer that AdLoadListener.onShown hands to the activity. Its b callback runs the Runnable
 * stored in the listener's CallbackWrapper, the same one onHidden runs. Its other callbacks do
 * nothing.
 */
package com.velvonor.cleaner.biz.uninstallclean;

import androidx.lifecycle.k_2;
import androidx.lifecycle.y_2;

class UninstallAppCleanView$4$1$1 implements k_2 {
    public final AdLoadListener callback;

    public UninstallAppCleanView$4$1$1(AdLoadListener listener) {
        this.callback = listener;
    }

    @Override // androidx.lifecycle.k_2
    public final void a() {
    }

    @Override // androidx.lifecycle.k_2
    public final void b(y_2 owner) {
        ((Runnable) this.callback.state.first).run();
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
