package app.coroutine;

/**
 * An element of an h_2 context: itself a context of one element.
 */
public interface f_2 extends h_2 {
}
