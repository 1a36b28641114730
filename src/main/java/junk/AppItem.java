/*
 * Base for junk entries tied to an app; it keeps the ApplicationInfo, the display name and a
 * description that drives both the title and the icon.
 */
package junk;

import android.content.pm.ApplicationInfo;
import android.widget.ImageView;

public abstract class AppItem extends JunkItem {
    public final ApplicationInfo appInfo;
    public final String appName;
    public final String description;

    public AppItem(JunkType junkType, ApplicationInfo applicationInfo, long j10, String description, String appName, String filePath) {
        super(junkType, j10, filePath, appName);
        i8.f_2.i(appName, "appName");
        i8.f_2.i(filePath, "filePath");
        this.appInfo = applicationInfo;
        this.description = description;
        this.appName = appName;
    }

    @Override
    public String getTitle() {
        // An empty description shows the literal text unknown; the description must not be null,
        // because length is called on it.
        return this.description.length() == 0 ? "unknown" : this.description;
    }

    @Override
    public final void bindIcon(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // An empty description sets the platform default icon directly; otherwise the icon is
        // requested through Glide from the ApplicationInfo, with that same default icon also
        // supplied to the request.
        if (this.description.length() == 0) {
            imageView.setImageResource(android.R.drawable.sym_def_app_icon);
            return;
        }
        ((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) com.bumptech.glide.b_2.g(imageView).q(this.appInfo)
                .o(android.R.drawable.sym_def_app_icon)).g(android.R.drawable.sym_def_app_icon)).C(imageView);
    }
}
