/*
 * Runs one of three background jobs chosen by taskKind, reading its inputs from five untyped
 * argument slots. In kind 0, several workers may share one scanner, index counter, app list,
 * result list and latch: each worker claims apps by atomically incrementing the index, measures
 * each app's cache through a reflective package-size call, adds non-empty results under a lock on
 * the result list, and counts the latch down when its loop ends. The other kinds write a drawable
 * as an image or a string as text to a content Uri and report the outcome by posting a
 * CallbackRunnable with a result code to the handler.
 */
package app.clean;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.DocumentsContract;

import app.analyzer.CallbackRunnable;
import app.cleaner.misc2.PackageSizeQuery;
import app.util3.Intrinsics;

import com.velvonor.cleaner.CleanerApp;

import export.FileExporter;

import format.FileSizeFormatter;

import graphics.DrawableUtils;

import junk.AppCacheItem;

import config.DebugConfig;
import app.icons.IconCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class CleanTaskRunnable implements Runnable {
    // taskKind: 0 = app cache size scan worker, 1 = drawable saved as an image to a Uri,
    // otherwise = text saved to a Uri
    public final int taskKind;
    /**
     * Slot meaning depends on taskKind: kind 0 takes scanner, index, app list, result list and
     * latch; kind 1 takes exporter, drawable, handler, callback and Uri; other kinds take
     * exporter, Uri, text, handler and callback. Objects in the wrong slots fail with
     * ClassCastException as soon as run starts.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public CleanTaskRunnable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int taskKind) {
        this.taskKind = taskKind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0: {
                CacheScanner scanner = (CacheScanner) this.firstArg;
                AtomicInteger index = (AtomicInteger) this.secondArg;
                List allApps = (List) this.thirdArg;
                ArrayList result = (ArrayList) this.fourthArg;
                CountDownLatch latch = (CountDownLatch) this.fifthArg;
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                Intrinsics.checkNotNullParameter(index, "$index");
                Intrinsics.checkNotNullParameter(allApps, "$allApps");
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(latch, "$latch");
                Context context = CleanerApp.instance;
                Intrinsics.checkNotNull(context);
                PackageManager pm = context.getPackageManager();

                // The cancelled flag is read before every app, so cancelling stops each worker
                // after its current app.
                while (!scanner.cancelled) {
                    // getAndIncrement hands each index to exactly one worker: with three apps and
                    // two workers, indexes 0, 1 and 2 are claimed once each and the next claim, 3,
                    // ends both loops.
                    int appIndex = index.getAndIncrement();
                    if (appIndex >= allApps.size()) {
                        break;
                    }

                    ApplicationInfo applicationInfo = (ApplicationInfo) allApps.get(appIndex);
                    String appName = applicationInfo.loadLabel(pm).toString();
                    // The one-element array is handed to the callback as its payload and starts at
                    // 0.
                    Long[] sizeArray = new Long[] {0L};
                    CountDownLatch sizeLatch = new CountDownLatch(1);
                    PackageSizeQuery query = (PackageSizeQuery) PackageSizeQuery.scope.get();
                    String packageName = applicationInfo.packageName;
                    LatchedCallback call = new LatchedCallback(sizeArray, sizeLatch, 0);

                    boolean invoked;
                    // The reflective query is attempted only when longVersionCodeSupported is
                    // false and the method was found; otherwise invoked stays false and the size
                    // stays 0, so the app is skipped below.
                    if (!DebugConfig.longVersionCodeSupported) {
                        Method sizeInfoMethod = query.getPackageSizeInfoMethod;
                        if (sizeInfoMethod != null) {
                            try {
                                sizeInfoMethod.invoke(pm, packageName, call);
                                invoked = true;
                            } catch (Throwable e) {
                                // A failed invocation leaves invoked false, so the worker does not
                                // wait on sizeLatch.
                                invoked = false;
                            }
                        } else {
                            invoked = false;
                        }
                    } else {
                        invoked = false;
                    }

                    if (invoked) {
                        try {
                            // Blocks this worker until the callback releases sizeLatch; an
                            // exception while waiting is printed and the worker goes on with the
                            // stored size.
                            sizeLatch.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Apps reporting zero, including every app whose query was not made, are
                    // neither totalled nor listed.
                    if (sizeArray[0].longValue() == 0L) {
                        continue;
                    }
                    scanner.accumulate(sizeArray[0]);
                    // The list is shared by all workers, so additions are serialized on it.
                    synchronized (result) {
                        long cacheSize = sizeArray[0];
                        String appPackageName = applicationInfo.packageName;
                        Intrinsics.checkNotNullExpressionValue(appPackageName, "applicationInfo.packageName");
                        result.add(new AppCacheItem(cacheSize, applicationInfo, appPackageName, appName, ""));
                    }
                }

                // Counted down once per worker, after cancellation or after the index passes the
                // end of the list.
                latch.countDown();
                return;
            }
            case 1: {
                FileExporter exporter = (FileExporter) this.firstArg;
                Drawable drawable = (Drawable) this.secondArg;
                Handler handler = (Handler) this.thirdArg;
                IconCallback callback = (IconCallback) this.fourthArg;
                Uri uri = (Uri) this.fifthArg;
                Intrinsics.checkNotNullParameter(drawable, "drawable");
                // A drawable that cannot become a bitmap is reported with code 2 and nothing is
                // written.
                Bitmap bitmap = DrawableUtils.toBitmap(drawable, null);
                if (bitmap == null) {
                    Objects.requireNonNull(callback);
                    handler.post(new CallbackRunnable(callback, 2));
                } else {
                    ContentResolver resolver = ((Context) exporter.context).getContentResolver();
                    if (resolver != null) {
                        try {
                            OutputStream stream = resolver.openOutputStream(uri);
                            if (stream != null) {
                                boolean result;
                                try {
                                    // Code 3 is posted as soon as writeBitmap reports success,
                                    // before the stream is closed.
                                    result = FileSizeFormatter.writeBitmap(bitmap, stream);
                                    if (result) {
                                        Objects.requireNonNull(callback);
                                        handler.post(new CallbackRunnable(callback, 3));
                                    }
                                } catch (Throwable e) {
                                    // On any throwable the stream is closed, a close failure is
                                    // attached as suppressed, and the original is rethrown; an
                                    // IOException is then swallowed below, while other throwables
                                    // leave run.
                                    try {
                                        stream.close();
                                    } catch (Throwable suppressed) {
                                        e.addSuppressed(suppressed);
                                    }

                                    throw e;
                                }

                                stream.close();
                                if (result) {
                                    return;
                                }
                            }
                        } catch (IOException ignored) {
                        }

                        try {
                            // Reached when the stream is null, writing returns false or an
                            // IOException occurs: the target document is deleted, ignoring errors,
                            // before code 4 is posted.
                            DocumentsContract.deleteDocument(resolver, uri);
                        } catch (Exception ignored) {
                        }
                    }

                    // A null content resolver also ends here with code 4, without any delete.
                    Objects.requireNonNull(callback);
                    handler.post(new CallbackRunnable(callback, 4));
                }
                return;
            }
            default: {
                FileExporter exporter = (FileExporter) this.firstArg;
                Uri uri = (Uri) this.secondArg;
                String text = (String) this.thirdArg;
                Handler handler = (Handler) this.fourthArg;
                IconCallback callback = (IconCallback) this.fifthArg;

                // Follows the same steps as the image path for text, with code 0 for success and 1
                // for failure.
                ContentResolver resolver = ((Context) exporter.context).getContentResolver();
                if (resolver != null) {
                    try {
                        OutputStream outputStream = resolver.openOutputStream(uri);
                        if (outputStream != null) {
                            boolean writeSuccess;
                            try {
                                writeSuccess = FileSizeFormatter.writeText(outputStream, text);
                                if (writeSuccess) {
                                    Objects.requireNonNull(callback);
                                    handler.post(new CallbackRunnable(callback, 0));
                                }
                            } catch (Throwable e) {
                                try {
                                    outputStream.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                            outputStream.close();
                            if (writeSuccess) {
                                return;
                            }
                        }
                    } catch (IOException ignored) {
                    }

                    try {
                        // The document is deleted after a null stream, a false write result or an
                        // IOException, before code 1 is posted.
                        DocumentsContract.deleteDocument(resolver, uri);
                    } catch (Exception ignored) {
                    }
                }

                Objects.requireNonNull(callback);
                handler.post(new CallbackRunnable(callback, 1));
                return;
            }
        }
    }
}
