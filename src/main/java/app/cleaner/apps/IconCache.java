/*
 * Holds icon caches and writes an app's icon to disk as a bitmap file. saveIcon converts the
 * drawable and derives a directory from the package name. It then replaces any existing file there
 * and writes the bitmap. PackageCleanTask calls it while filling in a new app record, and it
 * stores records in iconCache.
 */
package app.cleaner.apps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import graphics.DrawableUtils;
import format.FileSizeFormatter;
import app.packages.ServiceFactory;

import ed.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public final class IconCache {
    /**
     * android.util.LruCache without a sizeOf override counts entries, so it holds up to 100 before
     * evicting the least recently used.
     */
    public static final LruCache cache = new LruCache(100);
    public static final e_2 cacheLazy = new e_2(ServiceFactory.iconCache::create);
    public final e_2 bitmapLazy = new e_2(ServiceFactory.appListerD::create);
    /**
     * Keyed by package name; PackageCleanTask puts the updated database record here.
     */
    public final HashMap<String, Object> iconCache = new HashMap<>();
    public boolean loadStarted;

    public static void saveIcon(Drawable drawable, String str) {
        try {
            Bitmap bitmap = DrawableUtils.toBitmap(drawable, null);
            String iconCacheDir = com.bumptech.glide.d_2.n(str);
            // Only the parent of the derived path is used; the file written is that directory
            // joined with the package name.
            File parentFile = new File(iconCacheDir).getParentFile();
            if (parentFile != null && bitmap != null) {
                new Handler(Looper.getMainLooper());
                boolean exists = parentFile.exists();
                if (exists || parentFile.mkdirs()) {
                    File file = new File(parentFile, str);
                    boolean exists2 = file.exists();
                    // An existing file is deleted first; if deleting or creating fails, nothing is
                    // written and no error is raised.
                    if ((!exists2 || file.delete()) && file.createNewFile()) {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        FileSizeFormatter.writeBitmap(bitmap, fileOutputStream);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including a checked IOException, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without a throws clause, and the
     * RuntimeException return type lets callers write throw sneakyThrow(th) so the compiler sees
     * the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
