// Stand-in for the image-decoder header listener of the Glide library (obfuscated s3.c_2).
package s3;

import android.graphics.ImageDecoder;

public class c_2 implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;

    public c_2(int width, int height, k3.j_2 options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
