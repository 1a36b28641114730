package app.graphics;

import android.graphics.Bitmap;

/**
 * Colour helpers of the statistics pie.
 */
public final class ServiceKeys {
    private ServiceKeys() {
    }

    /** The bitmap's overall colour: all its pixels averaged into one, made opaque. */
    public static int dominantColor(Bitmap bitmap) {
        Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = one.getPixel(0, 0);
        if (one != bitmap) {
            one.recycle();
        }
        return color | 0xFF000000;
    }
}
