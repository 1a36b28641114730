package com.applovin.exoplayer2.dispatch;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.analyzer.AnalyzeTask;
import app.analyzer.CopyListener;
import app.analyzer.FileCopyTask;
import app.cleaner.misc2.ThreadUtils;
import app.icons.IconCallback;
import app.jobs.TransportScheduler;
import app.measurement.CrashReportTask;
import runtime.TransportContext;
import runtime.TransportEvent;
import sync.Listener;

/**
 * Task chosen by kind; first, second and third hold what that kind's constructor call gave.
 * Kinds 12, 13 and 14 are pending exports: when the user has picked the document to create (the
 * Uri handed to onActivityResult), kind 12 writes a text (second), kind 13 an image of a drawable
 * (second), both reporting to an IconCallback (third), and kind 14 copies the file at a path
 * (second) with a CopyListener (third). first is the export helper, whose primary slot is the
 * Context. Kind 3 stores a transport event inside the store's critical section; kind 9 is the
 * remote config connection step, which has no backend here.
 */
public final class u_2 implements ActivityResultCallback<Object>, Continuation, Listener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public u_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onActivityResult(Object result) {
        // No document picked: nothing is written; a pending copy tells its listener, as a failed
        // copy does.
        if (!(result instanceof Uri)) {
            if (this.kind == 14) {
                ThreadUtils.runOnMain(new AnalyzeTask((CopyListener) this.third, 0));
            }
            return;
        }
        Uri uri = (Uri) result;
        CrashReportTask helper = (CrashReportTask) this.first;
        switch (this.kind) {
            case 14:
                ThreadUtils.runInBackground(new FileCopyTask(uri, helper, (CopyListener) this.third, (String) this.second));
                return;
            case 13:
                ThreadUtils.runInBackground(() -> writeImage((Context) helper.primary, uri));
                return;
            default:
                ThreadUtils.runInBackground(() -> writeText((Context) helper.primary, uri));
        }
    }

    private void writeText(Context context, Uri uri) {
        IconCallback callback = (IconCallback) this.third;
        boolean written = write(context, uri, ((String) this.second).getBytes(StandardCharsets.UTF_8), null);
        ThreadUtils.runOnMain(() -> callback.onResult(written ? 0 : 1));
    }

    private void writeImage(Context context, Uri uri) {
        IconCallback callback = (IconCallback) this.third;
        Bitmap bitmap = toBitmap((Drawable) this.second);
        if (bitmap == null) {
            ThreadUtils.runOnMain(() -> callback.onResult(2));
            return;
        }
        boolean written = write(context, uri, null, bitmap);
        ThreadUtils.runOnMain(() -> callback.onResult(written ? 3 : 4));
    }

    /** Writes the bytes, or the bitmap as PNG; a failed write deletes the created document. */
    private static boolean write(Context context, Uri uri, byte[] bytes, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        boolean written = false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                if (bitmap != null) {
                    written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    out.write(bytes);
                    written = true;
                }
            }
        } catch (IOException | RuntimeException e) {
            written = false;
        }
        if (!written) {
            try {
                DocumentsContract.deleteDocument(resolver, uri);
            } catch (Exception ignored) {
            }
        }
        return written;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Kind 3: the event goes to the store, and an upload is scheduled for its context. */
    @Override
    public final Object execute() {
        TransportScheduler scheduler = (TransportScheduler) this.first;
        TransportContext context = (TransportContext) this.second;
        scheduler.clock.persist(context, (TransportEvent) this.third);
        scheduler.store.schedule(context, 1);
        return null;
    }

    /** Kind 9: remote config has no backend here, so the connection step fails. */
    @Override
    public final Object then(Task task) {
        return Tasks.forException(new IOException("Remote config is not available"));
    }
}
