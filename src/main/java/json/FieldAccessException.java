package json;

/**
 * Thrown when a field cannot be reached or a value cannot be read.
 */
public final class FieldAccessException extends RuntimeException {
    public FieldAccessException(String message, Exception cause) {
        super(message, cause);
    }
}
