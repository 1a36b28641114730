/*
 * A call to start marks the scanner as scanning, posts the start callback, and launches a new
 * ScanTask on its own thread, remembered as currentTask. The task walks the tree recursively,
 * counting files and adding each file's length to the slot that kindOf picks from its extension.
 * After a complete walk it builds a ScanResult with one usage entry per label, in LABELS order,
 * plus the file count and total, then posts it. The scanner-wide canceled flag and the task's own
 * stopped flag are checked between files and again before reporting.
 */
package scan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.R;

import java.io.File;
import java.util.Locale;

import app.scan.ScanResult;
import app.scanner.ScanCallback;

/**
 * Walks the storage on a background thread and sums file sizes by kind: images, videos, audio,
 * documents, apps (APK files) and everything else. The callback hears on the main thread when the
 * scan starts and when it has finished; a cancelled or stopped scan reports no result.
 * status: 0 idle, 1 scanning, 2 cancelled, 3 finished.
 */
public final class DiskScanner {
    /**
     * Each row's index is a kind and matches LABELS at that index. The last label has no row and
     * serves as kindOf's fallback. Entries are lower case because kindOf lowercases before
     * comparing.
     */
    private static final String[][] EXTENSIONS = {
            {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"},
            {"mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv"},
            {"mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "opus", "wma"},
            {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "odt", "csv", "epub"},
            {"apk", "apks", "xapk"},
    };
    /**
     * The length of LABELS sets the size of sizes, and its last index (5) is the catch-all slot.
     */
    private static final int[] LABELS = {
            R.string.disk_type_images,
            R.string.disk_type_videos,
            R.string.disk_type_audio,
            R.string.disk_type_documents,
            R.string.disk_type_apps,
            R.string.disk_type_other,
    };

    public ScanCallback callback;
    /** With deepScan, hidden folders are walked too. */
    public boolean deepScan;
    /**
     * Volatile because it is set from other threads and read on the scan thread.
     */
    public volatile boolean canceled;
    public volatile int status;
    public ScanTask currentTask;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each call starts another thread and replaces currentTask; an earlier task keeps running
     * until stopped or canceled.
     */
    public final void start(String rootPath) {
        status = 1;
        ScanCallback cb = callback;
        if (cb != null) {
            mainHandler.post(cb::onScanStarted);
        }
        ScanTask task = new ScanTask(new File(rootPath));
        currentTask = task;
        new Thread(task, "disk-scan").start();
    }

    /** One walk of the storage; stopped ends it early. */
    public final class ScanTask implements Runnable {
        public volatile boolean stopped;
        private final File root;
        private final long[] sizes = new long[LABELS.length];
        private int fileCount;

        ScanTask(File root) {
            this.root = root;
        }

        @Override
        public void run() {
            walk(root);
            // An interrupted walk holds partial sums, so it reports nothing and status stays 1.
            if (stopped || canceled) {
                return;
            }
            ScanResult result = new ScanResult();
            Context context = CleanerApp.instance;
            long total = 0L;
            for (int i = 0; i < sizes.length; i++) {
                // A float keeps 24 bits of precision, so byte sums above about 16 MB are rounded
                // here.
                result.usage.entries.add(new Pair<>((float) sizes[i], context.getString(LABELS[i])));
                total += sizes[i];
            }
            result.fileCount = fileCount;
            result.totalSize = total;
            status = 3;
            ScanCallback cb = callback;
            if (cb != null) {
                // canceled is checked again on the main thread, since it may be set after posting.
                mainHandler.post(() -> {
                    if (!canceled) {
                        cb.onScanFinished(result);
                    }
                });
            }
        }

        private void walk(File dir) {
            File[] files = dir.listFiles();
            // listFiles gives null for an unreadable folder; it is skipped.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (stopped || canceled) {
                    return;
                }
                if (file.isDirectory()) {
                    // A hidden folder such as ".thumbnails" is skipped unless deepScan is set, but
                    // hidden files are still counted.
                    if (deepScan || !file.getName().startsWith(".")) {
                        walk(file);
                    }
                } else {
                    fileCount++;
                    sizes[kindOf(file.getName())] += file.length();
                }
            }
        }
    }

    /**
     * "Photo.JPG" gives "jpg", which is kind 0; "a.tar.gz" gives "gz" and "README" has no dot, so
     * both go to slot 5.
     */
    private static int kindOf(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return LABELS.length - 1;
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (int kind = 0; kind < EXTENSIONS.length; kind++) {
            for (String e : EXTENSIONS[kind]) {
                if (e.equals(ext)) {
                    return kind;
                }
            }
        }
        return LABELS.length - 1;
    }
}
