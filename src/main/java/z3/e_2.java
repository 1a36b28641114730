package z3;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Image request listener: a is told when the image is ready, b when loading failed. Glide still
 * puts the image into the target either way.
 */
public interface e_2 extends RequestListener<Object> {
    void a(Object resource, Object model, Target target, DataSource dataSource);

    void b(Object model, Target target);

    @Override
    default boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        a(resource, model, target, dataSource);
        return false;
    }

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        b(model, target);
        return false;
    }
}
