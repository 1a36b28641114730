/*
 * Collects the analyzer's sections for one scan. c is called once per tree node and sorts files
 * and folders into lists held in fields; build, called after the traversal, sorts those lists,
 * finds duplicates and adds one ListItem per section to the ScanResult. Files are bucketed by size
 * during the visit, so only files sharing a size are hashed afterwards. A builder holds the state
 * of a single scan, with its clock fixed at construction.
 */
package scan;

import android.content.Context;

import com.velvonor.cleaner.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import analyzer.model.FileAnalyzeResult;
import analyzer.model.ListItem;
import cleanup.RedundantFileResult;
import filegroup.FileGroup;
import fileinfo.FileItem;
import filetree.NodeVisitor;
import format.FileSizeFormatter;
import result.LargeFileResult;
import result.RecentFileResult;
import result.ScanResult;

/**
 * Sorts the nodes of a storage tree into the analyzer's sections: large files, files changed in
 * the last week, empty files and folders, log and temp files, screenshots, and files whose content
 * is the same as another's.
 */
final class ScanResultBuilder implements NodeVisitor {
    static final int TYPE_REDUNDANT = 1;
    static final int TYPE_REPEAT = 2;
    static final int TYPE_LARGE = 3;
    static final int TYPE_SCREENSHOT = 4;
    static final int TYPE_RECENT = 6;

    /**
     * 10 MiB is 10,485,760 bytes; a file of exactly this size counts as large.
     */
    static final long LARGE_FILE_SIZE = 10L * 1024 * 1024;
    /**
     * Seven days in milliseconds: 604,800,000.
     */
    static final long RECENT_TIME = 7L * 24 * 60 * 60 * 1000;

    final ScanResult result = new ScanResult();
    /**
     * Fixed once, so every file is measured against the same moment however long the walk takes.
     */
    final long now = System.currentTimeMillis();
    /**
     * Files grouped by exact byte size; only groups of two or more are hashed in findDuplicates.
     */
    final HashMap<Long, List<FileItem>> sameSize = new HashMap<>();
    final ArrayList<FileItem> large = new ArrayList<>();
    final ArrayList<FileItem> recent = new ArrayList<>();
    final RedundantFileResult redundant = new RedundantFileResult();

    ScanResultBuilder() {
    }

    /**
     * Visitor callback for one node: the root (no parent) is skipped, and each file is re-read as
     * a fileinfo FileItem for its size and time.
     */
    @Override
    public void c(filetree.FileItem node) {
        if (node.parent == null) {
            return;
        }
        String lowerName = node.nodeName.toLowerCase(Locale.ROOT);
        // Folders stop here and are listed only when they have no children, so they never reach
        // the file sections.
        if (!node.isFile) {
            if (node.children.isEmpty()) {
                ((List) redundant.emptyFolders).add(new File(node.getPath()));
            }
            return;
        }
        FileItem item = new FileItem(new File(node.getPath()));
        // Empty files are listed only as empty: they never count as large, recent, screenshots or
        // duplicate candidates.
        if (item.size == 0) {
            ((List) redundant.emptyFiles).add(item);
            return;
        }
        // Log and temp are exclusive of each other, but both files still go through the checks
        // below.
        if (lowerName.endsWith(".log")) {
            ((List) redundant.logFiles).add(item);
        } else if (lowerName.endsWith(".tmp") || lowerName.endsWith(".temp")) {
            ((List) redundant.tmpFiles).add(item);
        }
        if (item.size >= LARGE_FILE_SIZE) {
            large.add(item);
        }
        // Hidden files are left out of the recent list: apps rewrite them all the time.
        if (!lowerName.startsWith(".") && now - item.time <= RECENT_TIME) {
            // A time in the future gives a negative age and also counts as recent.
            recent.add(item);
        }
        if (isScreenShot(node, lowerName)) {
            result.screenShots.add(item);
        }
        // Bucket by size: two 5,000-byte files share one list, while a 5,001-byte file starts its
        // own.
        List<FileItem> bySize = sameSize.get(item.size);
        if (bySize == null) {
            bySize = new ArrayList<>();
            sameSize.put(item.size, bySize);
        }
        bySize.add(item);
    }

    /**
     * Needs one of four image extensions, then either a lower-cased name starting with screenshot
     * (Screenshot_1.PNG passes) or a parent folder named screenshots in any case.
     */
    private static boolean isScreenShot(filetree.FileItem node, String lowerName) {
        if (!(lowerName.endsWith(".png") || lowerName.endsWith(".jpg") || lowerName.endsWith(".jpeg")
                || lowerName.endsWith(".webp"))) {
            return false;
        }
        return lowerName.startsWith("screenshot")
                || (node.parent != null && node.parent.nodeName.equalsIgnoreCase("screenshots"));
    }

    /**
     * Finishes the sections and the card summaries once every node was visited.
     */
    ScanResult build(Context context) {
        // Largest first.
        Collections.sort(large, (a, b) -> Long.compare(b.size, a.size));
        result.largeFile = new LargeFileResult();
        for (FileItem item : large) {
            result.largeFile.add(item);
        }
        // Newest first, by time.
        Collections.sort(recent, (a, b) -> Long.compare(b.time, a.time));
        result.recentFile = new RecentFileResult();
        for (FileItem item : recent) {
            result.recentFile.add(item);
        }
        Collections.sort(result.screenShots.files, (a, b) -> Long.compare(((FileItem) b).time, ((FileItem) a).time));
        // Paths are rebuilt from the sorted files so both lists keep the same order.
        result.screenShots.paths.clear();
        for (Object item : result.screenShots.files) {
            result.screenShots.paths.add(((FileItem) item).getPath());
        }
        result.redundantFile = redundant;
        findDuplicates();

        final FileAnalyzeResult largeFile = result.largeFile;
        // Rows appear in this order: large, repeat, recent, screenshot, redundant. Each summary
        // and size is a lambda, computed whenever a row binds rather than once here.
        result.items.add(new ListItem(TYPE_LARGE, context.getString(R.string.fa_large_file),
                () -> context.getString(R.string.fa_large_file_summary, largeFile.files.size()),
                () -> FileSizeFormatter.formatSize(largeFile.getTotalSize())));
        final ArrayList groups = result.repeatFiles;
        result.items.add(new ListItem(TYPE_REPEAT, context.getString(R.string.fa_repeat_file),
                () -> context.getString(R.string.fa_repeat_file_summary, groups.size()),
                () -> FileSizeFormatter.formatSize(repeatSize(groups))));
        final FileAnalyzeResult recentFile = result.recentFile;
        result.items.add(new ListItem(TYPE_RECENT, context.getString(R.string.fa_recent_file),
                () -> context.getString(R.string.fa_recent_file_summary, recentFile.files.size()),
                () -> FileSizeFormatter.formatSize(recentFile.getTotalSize())));
        final FileAnalyzeResult screenShots = result.screenShots;
        result.items.add(new ListItem(TYPE_SCREENSHOT, context.getString(R.string.fa_screenshot),
                () -> context.getString(R.string.fa_screenshot_summary, screenShots.files.size()),
                () -> FileSizeFormatter.formatSize(screenShots.getTotalSize())));
        result.items.add(new ListItem(TYPE_REDUNDANT, context.getString(R.string.fa_redundant_file),
                () -> context.getString(R.string.fa_redundant_file_summary, redundant.getTotalCount()),
                () -> FileSizeFormatter.formatSize(redundantSize(redundant))));
        return result;
    }

    /**
     * The space the duplicates take beyond one copy of each.
     */
    static long repeatSize(List groups) {
        long total = 0;
        for (Object group : groups) {
            FileGroup fileGroup = (FileGroup) group;
            if (fileGroup.getChildCount() > 1) {
                // Copies share one size, so size / count is one copy: three copies totalling 30 MB
                // give 10 MB each and 20 MB counted.
                total += fileGroup.getSize() / fileGroup.getChildCount() * (fileGroup.getChildCount() - 1);
            }
        }
        return total;
    }

    /**
     * Only log and temp files add size; empty files weigh nothing and empty folders are left out.
     */
    static long redundantSize(RedundantFileResult redundant) {
        long total = 0;
        for (Object item : (List) redundant.logFiles) {
            total += ((FileItem) item).size;
        }
        for (Object item : (List) redundant.tmpFiles) {
            total += ((FileItem) item).size;
        }
        return total;
    }

    /**
     * Files of the same size are compared by the MD5 of their content.
     */
    private void findDuplicates() {
        // Buckets of one file are skipped, so a file whose size no other file has is never read.
        for (Map.Entry<Long, List<FileItem>> entry : sameSize.entrySet()) {
            List<FileItem> candidates = entry.getValue();
            if (candidates.size() < 2) {
                continue;
            }
            HashMap<String, List<FileItem>> byDigest = new HashMap<>();
            for (FileItem item : candidates) {
                String digest = digest(item.getPath());
                // A file that cannot be read is left out of every group.
                if (digest == null) {
                    continue;
                }
                List<FileItem> same = byDigest.get(digest);
                if (same == null) {
                    same = new ArrayList<>();
                    byDigest.put(digest, same);
                }
                same.add(item);
            }
            for (List<FileItem> same : byDigest.values()) {
                // Only content shared by two or more files forms a group, oldest first; one size
                // bucket can yield several groups.
                if (same.size() > 1) {
                    Collections.sort(same, (a, b) -> Long.compare(a.time, b.time));
                    result.repeatFiles.add(new FileGroup(same));
                }
            }
        }
    }

    private static String digest(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int read;
            // read returns -1 at end of stream, which ends the loop.
            while ((read = in.read(buffer)) > 0) {
                md5.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            // Two lowercase hex digits per byte give a 32-character key.
            for (byte b : md5.digest()) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // Both failures give null, which findDuplicates treats as an unreadable file.
            return null;
        }
    }
}
