package app.clean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import app.cleaner.apps.AppLister;
import app.packages.ServiceFactory;

import junk.JunkType;

/**
 * Sizes the cache of every cleanable app through the package manager. Several CleanTaskRunnable
 * workers (kind 0) share the app list; scan waits until all of them are done.
 */
public final class CacheScanner extends JunkScanner {
    private static final int WORKERS = 4;

    @Override
    public final List scan() {
        List allApps = ((AppLister) ServiceFactory.appListerA.create()).listCleanableApps();
        AtomicInteger index = new AtomicInteger(0);
        ArrayList result = new ArrayList();
        CountDownLatch latch = new CountDownLatch(WORKERS);
        for (int i = 0; i < WORKERS; i++) {
            new Thread(new CleanTaskRunnable(this, index, allApps, result, latch, 0), "cache-scan-" + i).start();
        }
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ArrayList groups = new ArrayList();
        if (!cancelled) {
            TrashScanner.addGroup(groups, JunkType.APP_CACHE, result);
        }
        return groups;
    }

    /** Reports the cache size of one app. */
    public final void accumulate(Long size) {
        addSize(size);
    }
}
