// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: a holder of one value set inside a lock and read after it.
package refs;

public final class Ref<T> {
    public T value;
}
