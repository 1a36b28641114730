package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * A live value fed by other live values: while it is observed, every source added with l passes
 * its changes to the observer given with it.
 */
public class j0_2<T> extends l0_2<T> {
    private final Map<f0_2, Observer> sources = new HashMap<>();

    public j0_2() {
        super();
    }

    /** Adds source; observer hears its values while this value is active. */
    public void l(f0_2 source, Observer observer) {
        if (sources.containsKey(source)) {
            return;
        }
        Observer wrapper = observer;
        sources.put(source, wrapper);
        if (hasActiveObservers()) {
            source.observeForever(wrapper);
        }
    }

    /** Observes this value with no owner, until removed with i. */
    public void f(Observer observer) {
        observeForever(observer);
    }

    /** Stops observer. */
    public void i(Observer observer) {
        removeObserver(observer);
    }

    /** Stops listening to source. */
    public void removeSource(f0_2 source) {
        Observer wrapper = sources.remove(source);
        if (wrapper != null) {
            source.removeObserver(wrapper);
        }
    }

    @Override
    protected void onActive() {
        for (Map.Entry<f0_2, Observer> entry : sources.entrySet()) {
            entry.getKey().observeForever(entry.getValue());
        }
    }

    @Override
    protected void onInactive() {
        for (Map.Entry<f0_2, Observer> entry : sources.entrySet()) {
            entry.getKey().removeObserver(entry.getValue());
        }
    }
}
