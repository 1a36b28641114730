/*
 * Wraps each added observer in a SingleShotObserver kept in the observers set, so j marks every
 * wrapper pending and each wrapper forwards one delivery per mark. e and f add a wrapper only if
 * no existing wrapper already delegates to that same observer, compared by identity, so duplicate
 * adds are ignored. i removes either a wrapper passed directly or the wrapper of a given delegate.
 * The hasPendingValue flag carries a value set while no wrapper existed over to the next observer
 * added through e.
 */
package app.observer;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.y_2;

import app.util3.f_2;

import x.b_2;
import androidx.collection.ArraySet;
import java.util.Iterator;

// Hands each value set on it to every observer at most once.
public final class ObserverAwareLiveData extends j0_2 {
    public final ArraySet observers;
    public boolean hasPendingValue;
    /**
     * Set to 1 by the only constructor, and j records a pending value only when it equals 2.
     */
    public final int mode;

    public ObserverAwareLiveData() {
        super();
        this.mode = 1;
        this.observers = new ArraySet(0);
    }

    @Override
    public final void e(y_2 owner, Observer observer) {
        f_2.i(owner, "owner");
        ArraySet observerSet = observers;
        Iterator it = new b_2(observerSet);
        SingleShotObserver existingObserver = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object obj = it.next();
            if (((SingleShotObserver) obj).delegate == observer) {
                existingObserver = (SingleShotObserver) obj;
                break;
            }
        }
        if (existingObserver != null) {
            return;
        }
        SingleShotObserver wrapper = new SingleShotObserver(observer);
        // Only the first wrapper added after such a value gets it, since the flag is cleared here.
        if (hasPendingValue) {
            hasPendingValue = false;
            wrapper.pending = true;
        }
        observerSet.add(wrapper);
        super.e(owner, wrapper);
    }

    @Override
    public final void f(Observer observer) {
        f_2.i(observer, "observer");
        ArraySet observerSet = observers;
        Iterator it = new b_2(observerSet);
        SingleShotObserver existingObserver = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object obj = it.next();
            if (((SingleShotObserver) obj).delegate == observer) {
                existingObserver = (SingleShotObserver) obj;
                break;
            }
        }
        if (existingObserver != null) {
            return;
        }
        // Unlike e, this path ignores hasPendingValue, so the new wrapper starts out not pending.
        SingleShotObserver wrapper = new SingleShotObserver(observer);
        observerSet.add(wrapper);
        super.f(wrapper);
    }

    @Override
    public final void i(Observer observer) {
        f_2.i(observer, "observer");
        // Fast path for a wrapper passed directly; otherwise the loop finds the first wrapper
        // whose delegate matches through f_2.b and unregisters that wrapper instead.
        if (observer instanceof SingleShotObserver && observers.remove(observer)) {
            super.i(observer);
            return;
        }
        ArraySet observerSet = observers;
        Iterator it = new b_2(observerSet);
        while (it.hasNext()) {
            SingleShotObserver wrapper = (SingleShotObserver) it.next();
            if (f_2.b(wrapper.delegate, observer)) {
                it.remove();
                super.i(wrapper);
                return;
            }
        }
    }

    @Override
    public final void j(Object t) {
        if (mode == 2 && observers.isEmpty()) {
            hasPendingValue = true;
        }
        // Wrappers must be marked before super.j, since a wrapper that is not pending drops the
        // value it receives.
        ArraySet observerSet = observers;
        Iterator it = new b_2(observerSet);
        while (it.hasNext()) {
            ((SingleShotObserver) it.next()).pending = true;
        }
        super.j(t);
    }
}
