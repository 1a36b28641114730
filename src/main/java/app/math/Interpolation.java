package app.math;

/**
 * Linear interpolation.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /** The point at fraction t of the way from b to a, shifted by offset: (a - b) * t + offset. */
    public static float lerp(float a, float b, float t, float offset) {
        return (a - b) * t + offset;
    }
}
