package androidx.lifecycle;

/**
 * A value that observers hear while their owner is at least started.
 */
public class f0_2<T> extends LiveData<T> {
    public f0_2() {
        super();
    }

    public f0_2(T value) {
        super(value);
    }

    /** Observes the value while the owner's lifecycle is active. */
    public void e(LifecycleOwner owner, Observer observer) {
        observe(owner, observer);
    }

    public void e(y_2 owner, Observer observer) {
        observe(owner, observer);
    }

    /** The current value. */
    public T d() {
        return getValue();
    }

    public void f(Observer observer) {
        observeForever(observer);
    }

    public void i(Observer observer) {
        removeObserver(observer);
    }
}
