/*
 * Forwards a value to the wrapped observer only while pending is set, clearing the flag first so
 * each mark yields one delivery.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.util3.f_2;

public final class SingleShotObserver implements Observer{
    public final Observer delegate;
    public boolean pending;

    public SingleShotObserver(Observer o){
        f_2.i(o, "observer");
        this.delegate =o;
    }


    @Override
    public final void onChanged(Object t) {
        if (pending) {
            pending = false;
            delegate.onChanged(t);
        }
    }
}
