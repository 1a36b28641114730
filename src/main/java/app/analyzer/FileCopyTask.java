/*
 * Copies a local file into the document at a content Uri on the calling thread, sending progress
 * and completion to a CopyListener through the main looper. The listener's stop() is polled
 * between reads. Stopping or an I/O failure deletes the target document and posts onFinished
 * through AnalyzeTask kind 0. A missing source file or a null ContentResolver posts onFinished
 * without copying.
 */
package app.analyzer;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.measurement.CrashReportTask;
import app.runnables.DispatchRunnable;
import util.StreamUtils;

public final class FileCopyTask implements Runnable {
    public long copiedBytes;
    public final CrashReportTask contextHolder;
    public final CopyListener listener;
    public final String sourcePath;
    public final Uri targetUri;
    /**
     * Set from the source file length before copying; copiedBytes reaching it triggers the final
     * progress post.
     */
    public long totalBytes;

    public FileCopyTask(Uri uri, CrashReportTask appContext, CopyListener callback, String path) {
        this.contextHolder = appContext;
        this.sourcePath = path;
        this.targetUri = uri;
        this.listener = callback;
    }

    @Override
    public final void run() {
        Uri uri = this.targetUri;
        // Every listener call is posted to the main looper rather than run on this thread.
        Handler handler = new Handler(Looper.getMainLooper());
        File file = new File(this.sourcePath);
        CopyListener copyListener = this.listener;
        if (file.exists()) {
            this.totalBytes = file.length();
            ContentResolver contentResolver = ((Context) this.contextHolder.primary).getContentResolver();
            if (contentResolver != null) {
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                OutputStream openOutputStream = null;
                try {
                    openOutputStream = contentResolver.openOutputStream(uri);
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                    bufferedOutputStream = new BufferedOutputStream(openOutputStream);
                    // At most 512 KiB per read, so a 3 MiB file needs at least six reads.
                    byte[] buffer = new byte[524288];
                    long currentTimeMillis = System.currentTimeMillis();
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        // Polled after each read but before writing, so a stop request discards
                        // the chunk just read and jumps to the delete path.
                        if (copyListener.stop()) {
                            throw new IOException("task stopped");
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                        this.copiedBytes += read;
                        long now = System.currentTimeMillis();
                        // report progress at most once a second and once when done
                        if (now - currentTimeMillis >= 1000 || this.copiedBytes == this.totalBytes) {
                            // Posts a DispatchRunnable carrying this task and the listener; an
                            // empty file never enters the loop body, so it gets no progress post.
                            handler.post(new DispatchRunnable(14, this, copyListener));
                            currentTimeMillis = now;
                        }
                    }
                    bufferedOutputStream.flush();
                } catch (IOException e) {
                    StreamUtils.closeQuietly(bufferedInputStream, bufferedOutputStream, openOutputStream);
                    // a failed or stopped copy leaves no partial document behind
                    try {
                        DocumentsContract.deleteDocument(contentResolver, uri);
                    } catch (Exception ignored) {
                    }
                    handler.post(new AnalyzeTask(copyListener, 0));
                    return;
                } catch (Throwable error) {
                    // Errors other than IOException close the streams and propagate, skipping both
                    // the delete and the onFinished post.
                    StreamUtils.closeQuietly(bufferedInputStream, bufferedOutputStream, openOutputStream);
                    throw error;
                }
                // On success the streams are closed and nothing more is posted here, so onFinished
                // from this class only signals a failure, a stop or a missing source.
                StreamUtils.closeQuietly(bufferedInputStream, bufferedOutputStream, openOutputStream);
                return;
            }
        }
        handler.post(new AnalyzeTask(copyListener, 0));
    }
}
