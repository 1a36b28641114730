package common;

/**
 * Casts left by the shrinker.
 */
public final class ResStrings {
    private ResStrings() {
    }

    /**
     * Fails for every value: no strategy type is known here, so nothing can pass the cast.
     */
    public static void checkCast(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
