// Stand-in for a bitmap pool key of the Glide library (obfuscated n3.b_2).
package n3;

import android.graphics.Bitmap;

public class b_2 {
    public int b;
    public int c_4;
    public Bitmap.Config d;
}
