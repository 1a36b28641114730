package core;

/**
 * Helper kept by the persistent notification service for the app's core.
 */
public final class CoreHelper {
    public CoreHelper() {
    }
}
