package app.coroutine;

/**
 * The key an element of a context is found by.
 */
public interface CoroutineContextKey {
}
