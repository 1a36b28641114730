/*
 * Glide data fetcher that turns an APK file on disk into a Drawable of its application icon.
 * loadData reads the archive's package info through the PackageManager of CleanerApp.instance. It
 * then points that info's source directories at the file and takes its icon. It passes the icon
 * with the requested size to c1_2.f and hands a BitmapDrawable of the result to the callback. Any
 * Exception along the way goes to onLoadFailed instead.
 */
package app.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.velvonor.cleaner.CleanerApp;

import app.util3.f_2;

import q8.c1_2;

public final class AppIconFetcher implements DataFetcher {
    public final ApkFileModel model;
    /**
     * The requested width and height are handed to c1_2.f together as a Point.
     */
    public final int width;
    public final int height;

    public AppIconFetcher(ApkFileModel model, int width, int height) {
        f_2.i(model, "model");
        this.model = model;
        this.width = width;
        this.height = height;
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final Class getDataClass() {
        return Drawable.class;
    }

    @Override
    public final void cleanup() {

    }

    /**
     * Nothing is held between calls, and a load that has started is not interrupted.
     */
    @Override
    public final void cancel() {

    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        f_2.i(priority, "priority");
        f_2.i(callback, "callback");
        try {
            ApkFileModel model = this.model;
            Context con = CleanerApp.instance;
            f_2.f(con);
            PackageManager pm = con.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(model.apkPath, PackageManager.GET_ACTIVITIES);
            f_2.f(pi);
            // The ApplicationInfo from getPackageArchiveInfo carries no source path, so without
            // these assignments the icon cannot be read from the file's resources.
            pi.applicationInfo.publicSourceDir = pi.applicationInfo.sourceDir = model.apkPath;
            Drawable drawable = pm.getApplicationIcon(pi.applicationInfo);
            f_2.h(drawable, "pkgInfo.applicationInfo.\u2026con(it)\n                }");
            Bitmap bitmap = c1_2.f(drawable, new Point(width, height));
            f_2.f(bitmap);
            Context cc = CleanerApp.instance;
            f_2.f(cc);
            Resources res = cc.getResources();
            callback.onDataReady(new BitmapDrawable(res, bitmap));
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }
}
