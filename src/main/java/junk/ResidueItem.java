/*
 * Junk entry for data left behind by an app, wrapping that app's AppInfo: the title is the package
 * name, the summary is the name, and AppInfo loads the icon.
 */
package junk;

import android.widget.ImageView;

import app.cleaner.apps.IconCache;
import app.info.AppInfo;
import app.cleaner.misc2.ThreadUtils;
import app.runnables.DispatchRunnable;
import app.util2.Utils;

import java.util.List;

public final class ResidueItem extends JunkItem2 {
    public final AppInfo residue;

    public ResidueItem(AppInfo appInfo, long j10) {
        super(JunkType.APP_RESIDUE, j10, 252);
        this.residue = appInfo;
    }

    @Override
    public final void clean() {
        ed.e_2 lazyInstance = IconCache.cacheLazy;
        IconCache iconCache = com.bumptech.glide.d_2.p();
        List list = Utils.listOf(this.residue.pkgName);
        iconCache.getClass();
        // clean hands the shared executor a task built from a one-item list holding the package
        // name and the icon cache, so clean returns before that work runs.
        ThreadUtils.executor.submit(new DispatchRunnable(list, iconCache));
    }

    @Override
    public final void bindIcon(ImageView imageView) {
        this.residue.loadIcon(imageView);
    }

    @Override
    public final String getTitle() {
        return this.residue.pkgName;
    }

    @Override
    public final String getSummary() {
        return this.residue.name;
    }
}
