package format;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import documents.FileDocument;

/**
 * File helpers shared by the screens: size and date text, file size on disk, deleting, writing
 * bitmaps and text, and view lookups by id.
 */
public final class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileSizeFormatter() {
    }

    // ---- sizes ----

    /** The size as a number and a unit, e.g. {"1.5", "MB"}; unit is the step between units (1000 or 1024). */
    public static String[] formatParts(long size, long unit) {
        double value = Math.max(0L, size);
        int index = 0;
        while (value >= unit && index < UNITS.length - 1) {
            value /= unit;
            index++;
        }
        String number = index == 0 || value >= 100
                ? String.format(Locale.getDefault(), "%d", Math.round(value))
                : String.format(Locale.getDefault(), "%.1f", value);
        return new String[]{number, UNITS[index]};
    }

    public static String[] formatSize(long size, long unit) {
        return formatParts(size, unit);
    }

    public static String[] format(long size, long unit) {
        return formatParts(size, unit);
    }

    /** The size as text, e.g. "1.5 MB". */
    public static String format(long size) {
        String[] parts = formatParts(size, 1024L);
        return parts[0] + " " + parts[1];
    }

    public static String formatSize(long size) {
        return format(size);
    }

    /** Bytes a file or a folder takes, the folder's content counted. */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    // ---- dates ----

    /** The date of the time, with the clock time when withTime, with the year when withYear. */
    public static String formatDate(long time, boolean withTime, boolean withYear) {
        String pattern = (withYear ? "yyyy-MM-dd" : "MM-dd") + (withTime ? " HH:mm" : "");
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatDateTime(long time, boolean withTime, boolean withYear) {
        return formatDate(time, withTime, withYear);
    }

    // ---- files ----

    /** The extension after the last dot of the name, lower case; empty when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Deletes a file or a folder with its content; true when nothing is left. */
    public static boolean deleteFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Deletes a document; recursive deletes a folder's content first. */
    public static boolean deleteDocument(FileDocument document, boolean recursive) {
        if (document == null) {
            return true;
        }
        if (recursive && document.isDirectory()) {
            FileDocument[] children = document.listFiles();
            if (children != null) {
                for (FileDocument child : children) {
                    deleteDocument(child, true);
                }
            }
        }
        return document.delete();
    }

    public static boolean writeBitmap(Bitmap bitmap, OutputStream stream) {
        try {
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            return written;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeText(OutputStream stream, String text) {
        try {
            stream.write(text.getBytes(StandardCharsets.UTF_8));
            stream.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- views ----

    /** The view with the id inside root (root itself included), or null. */
    public static View findChildViewById(int id, View root) {
        return root == null ? null : root.findViewById(id);
    }

    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    /** Hooks the list decoration (a scroll listener or an item decoration) onto the list in the container. */
    public static void attach(Context context, ViewGroup container, Object decoration) {
        RecyclerView recyclerView = findRecyclerView(container);
        if (recyclerView == null || decoration == null) {
            return;
        }
        if (decoration instanceof RecyclerView.ItemDecoration) {
            recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);
        }
        if (decoration instanceof RecyclerView.OnScrollListener) {
            recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) decoration);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
