package app.observer;

import androidx.lifecycle.m0_2;

import app.util3.f_2;

public final class SingleShotObserver implements m0_2{
    public final m0_2 delegate;
    public boolean pending;

    public SingleShotObserver(m0_2 o){
        f_2.i(o, "observer");
        this.delegate =o;
    }


    @Override
    public final void a(Object t) {
        // The flag is cleared before forwarding, so each marked value reaches the delegate once.
        if (pending) {
            pending = false;
            delegate.a(t);
        }
    }
}
