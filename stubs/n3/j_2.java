// Stand-in for the bitmap pool strategy of the Glide library (obfuscated n3.j_2).
package n3;

import android.graphics.Bitmap;

public interface j_2 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    String f(int width, int height, Bitmap.Config config);

    int g(Bitmap bitmap);

    String l(Bitmap bitmap);

    Bitmap removeLast();
}
