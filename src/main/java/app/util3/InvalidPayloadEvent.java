package app.util3;

/**
 * Stands as the qualifier of a TypeKey that has none.
 */
public interface InvalidPayloadEvent {
}
