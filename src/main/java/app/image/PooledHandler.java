package app.image;

/**
 * A handler kept in the image pool's queue of idle handlers.
 */
public interface PooledHandler {
}
