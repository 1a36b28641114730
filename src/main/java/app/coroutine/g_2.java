package app.coroutine;

/**
 * The key an element of an h_2 context is found by.
 */
public interface g_2 {
}
