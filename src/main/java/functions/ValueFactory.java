package functions;

/**
 * Makes the value a lazy holder keeps (see core.AppManagerTag).
 */
public interface ValueFactory {
    Object create();
}
