package cache;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.clean.JunkScanner;
import app.clean.TrashScanner;
import app.cleaner.misc2.ThreadUtils;
import app.jobs.TaskRunnable;
import com.velvonor.cleaner.CleanerApp;
import core.AppManagerTag;
import junk.JunkType;
import kotlin.jvm.functions.Function0;
import notification.hide.edit.AppInfoDao;

/**
 * Sizes app caches by walking the app folders under external storage's Android/data: one
 * TaskRunnable (kind 2) per folder on the shared pool sizes its cache folder and lists it when the
 * folder's package is installed; scan waits until every folder is done.
 */
public final class CacheScanner extends JunkScanner {
    public volatile boolean stopped;
    public final AppManagerTag appInfoSource = new AppManagerTag((Function0) () -> new AppInfoDao(CleanerApp.instance));

    @Override
    public final List scan() {
        File[] dirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles(File::isDirectory);
        ArrayList result = new ArrayList();
        ArrayList groups = new ArrayList();
        if (dirs == null || dirs.length == 0) {
            return groups;
        }
        CountDownLatch latch = new CountDownLatch(dirs.length);
        for (File dir : dirs) {
            ThreadUtils.executor.execute(new TaskRunnable(dir, this, result, latch, 2));
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!stopped) {
            TrashScanner.addGroup(groups, JunkType.APP_CACHE, result);
        }
        return groups;
    }

    @Override
    public void cancel() {
        super.cancel();
        stopped = true;
    }

    /** Reports the cache size of one app. */
    public final void addScannedSize(long size) {
        addSize(size);
    }
}
