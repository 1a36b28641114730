// Stand-in for a bitmap resource of the Glide library (obfuscated t3.d_2).
package t3;

import android.graphics.Bitmap;

public class d_2 {
    public final Bitmap bitmap;
    public final n3.d_2 pool;

    public d_2(Bitmap bitmap, n3.d_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
