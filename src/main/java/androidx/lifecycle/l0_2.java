package androidx.lifecycle;

/**
 * A live value that its owner may change: k posts a value from any thread, j sets it on the main
 * thread.
 */
public class l0_2<T> extends f0_2<T> {
    public l0_2() {
        super();
    }

    public l0_2(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public void k(T value) {
        postValue(value);
    }

    public void j(T value) {
        setValue(value);
    }
}
