package app.coroutine;

/**
 * The caller waiting for a suspended call's result (the app's own coroutine bodies).
 */
public interface Continuation2 {
}
