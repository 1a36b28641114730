package nb;

/**
 * Colour arithmetic.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * The colour with its alpha set to the given fraction (0 transparent, 1 opaque).
     */
    public static int applyAlpha(float alpha, int color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & 0x00FFFFFF) | (a << 24);
    }
}
