// Stand-in for a lazily computed value of the OkHttp library.
package suppliers;

public interface LazyValue {
    Object get();
}
