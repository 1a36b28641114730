package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

/**
 * An image request being built: what to load, the images shown while loading (o) and on failure
 * (g), and where the result goes (C into a view, B into a target).
 */
public final class m_2 {
    public final RequestBuilder<Drawable> builder;

    public m_2(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    /** Loads the image at uri. */
    public final m_2 D(Uri uri) {
        return new m_2(builder.load(uri));
    }

    /** Loads the image at path (a file path or URL). */
    public final m_2 G(String path) {
        return new m_2(builder.load(path));
    }

    /** Shows resId while loading. */
    public final m_2 o(int resId) {
        return new m_2(builder.placeholder(resId));
    }

    /** Shows resId when loading fails. */
    public final m_2 g(int resId) {
        return new m_2(builder.error(resId));
    }

    public final void C(ImageView view) {
        builder.into(view);
    }

    /** Loads into target; request is the request itself. */
    public final void B(Target<Drawable> target, m_2 request) {
        builder.into(target);
    }
}
