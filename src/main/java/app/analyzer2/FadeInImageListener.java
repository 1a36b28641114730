/*
 * Image-load callback that holds two views: in a it makes the first view fully transparent and
 * fades the second one in, and b does nothing.
 */
package app.analyzer2;

import android.widget.ImageView;

import z3.e_2;

public final class FadeInImageListener implements e_2 {
    public final ImageView image;
    public final ImageView overlay;

    public FadeInImageListener(ImageView imageView, ImageView imageView2) {
        this.image = imageView;
        this.overlay = imageView2;
    }

    // hides the image and fades the overlay in
    @Override
    public final void a(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource) {
        ImageView imageView = this.image;
        imageView.setAlpha(0.0f);
        ImageView imageView2 = this.overlay;
        imageView2.setVisibility(0);
        // The fade runs from the overlay's current alpha, so it is visible only if that alpha
        // starts below 1.
        imageView2.animate().alpha(1.0f).start();
    }

    @Override
    public final void b(Object model, com.bumptech.glide.request.target.Target target) {
    }
}
