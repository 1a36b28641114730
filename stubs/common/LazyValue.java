// Stand-in for the lazy value holder of the Firebase component runtime.
package common;

public class LazyValue {
    private Object value;

    public synchronized Object get() {
        return value;
    }
}
