package jobs;

/**
 * A job that ends with a value or an error.
 */
public class DeferredJob extends JobBase {
}
