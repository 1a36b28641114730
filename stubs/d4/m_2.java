// Stand-in for the utilities of the Glide library (obfuscated d4.m_2).
package d4;

import android.graphics.Bitmap;

public final class m_2 {
    /** Hex digits. */
    public static final char[] a = "0123456789abcdef".toCharArray();
    /** Room for the hex form of a SHA-256 digest. */
    public static final char[] b = new char[64];

    private m_2() {
    }

    /** The bitmap's size in bytes. */
    public static int c(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
