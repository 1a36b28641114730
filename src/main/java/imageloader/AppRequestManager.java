package imageloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.m_2;

/**
 * Starts image requests for one context: app icons (q), images by uri (o), or a request whose
 * source is set later (m).
 */
public final class AppRequestManager {
    public final Context context;

    public AppRequestManager(Context context) {
        this.context = context;
    }

    /** A request whose image is given next. */
    public final m_2 m() {
        return new m_2(Glide.with(context).asDrawable());
    }

    /** The icon of the app; a missing app gives a failed request. */
    public final m_2 q(ApplicationInfo applicationInfo) {
        Drawable icon = applicationInfo != null ? applicationInfo.loadIcon(context.getPackageManager()) : null;
        return new m_2(Glide.with(context).load(icon));
    }

    /** The image at uri. */
    public final m_2 o(Uri uri) {
        return new m_2(Glide.with(context).load(uri));
    }
}
