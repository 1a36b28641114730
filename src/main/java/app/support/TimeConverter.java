/*
 * Converts DEFAULT_TIMEOUT, which is 10 units of the given TimeUnit, to int milliseconds: SECONDS
 * gives 10000 and MINUTES gives 600000.
 */
package app.support;

import java.util.concurrent.TimeUnit;

/**
 * The network timeouts: the default of 10 units, in milliseconds.
 */
public final class TimeConverter {
    public static final long DEFAULT_TIMEOUT = 10;

    private TimeConverter() {
    }

    public static int toTimeout(TimeUnit unit) {
        long millis = unit.toMillis(DEFAULT_TIMEOUT);
        // The check keeps the int cast from wrapping.
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large");
        }
        return (int) millis;
    }
}
