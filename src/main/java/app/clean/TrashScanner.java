/*
 * Builds an in-memory tree of the storage root first, then walks it children-first, handing each
 * node below the root to a visitor made from the six matchers and this scanner, and finally turns
 * each matcher's results into a group. Folder sizes are the sums of their children, so a folder
 * item carries the size of everything under it. The cancelled flag is checked in both walks, and
 * once it is set, scan returns no groups.
 */
package app.clean;

import com.applovin.exoplayer2.a.n_2;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import filetree.FileItem;

import junk.JunkGroup;
import junk.JunkItem;
import junk.JunkType;

import paths.TimeUtils;

/**
 * Walks the shared storage once and sorts what it finds into empty folders, log files, temporary
 * files, ad caches, thumbnail folders and cache folders, one group per kind that found anything.
 */
public final class TrashScanner extends JunkScanner {

    @Override
    public final List scan() {
        TrashMatcher emptyFolders = new TypeMatcher(JunkType.EMPTY_FOLDER);
        TrashMatcher logFiles = new TypeMatcher(JunkType.LOG_FILE);
        TrashMatcher tmpFiles = new TypeMatcher(JunkType.TMP_FILE);
        AdCacheCleaner adCaches = new AdCacheCleaner();
        TrashMatcher thumbnails = new TypeMatcher(JunkType.THUMBNAILS);
        TrashMatcher cacheDirs = new TypeMatcher(JunkType.CACHE_FILE_DIR);
        List<TrashMatcher> matchers = new ArrayList<>();
        matchers.add(emptyFolders);
        matchers.add(logFiles);
        matchers.add(tmpFiles);
        matchers.add(adCaches);
        matchers.add(thumbnails);
        matchers.add(cacheDirs);

        // The whole tree is built before any matching, so a cancel during the build leaves a
        // partial tree, and the walk stops at its first check of the flag.
        FileItem root = buildTree(new File(TimeUtils.rootPath));
        n_2 visitor = new n_2(0, matchers, this);
        visit(root, visitor);

        ArrayList groups = new ArrayList();
        // A cancel discards whatever the matchers collected, so a partly walked tree never yields
        // groups.
        if (cancelled) {
            return groups;
        }
        // Groups appear in this order; a kind with nothing found adds no group.
        addGroup(groups, JunkType.EMPTY_FOLDER, emptyFolders.getResults());
        addGroup(groups, JunkType.LOG_FILE, logFiles.getResults());
        addGroup(groups, JunkType.TMP_FILE, tmpFiles.getResults());
        addGroup(groups, JunkType.AD_CACHE, adCaches.getResults());
        addGroup(groups, JunkType.THUMBNAILS, thumbnails.getResults());
        addGroup(groups, JunkType.CACHE_FILE_DIR, cacheDirs.getResults());
        return groups;
    }

    /** Children are visited before their parent; a cancel stops the walk. */
    private void visit(FileItem node, n_2 visitor) {
        // The root is never handed to the visitor itself, only its descendants.
        for (FileItem child : node.children) {
            if (cancelled) {
                return;
            }
            // Recursing first means a folder's contents are handed over before the folder, whose
            // size is already final from buildTree.
            visit(child, visitor);
            visitor.c(child);
        }
    }

    /** Hidden folders but .thumbnails are not entered (VisibleDirFilter); a cancel stops the walk. */
    private FileItem buildTree(File rootDir) {
        FileItem root = new FileItem(null, rootDir.getAbsolutePath(), false);
        fill(root, rootDir, new VisibleDirFilter());
        return root;
    }

    private void fill(FileItem node, File dir, FileFilter dirFilter) {
        // listFiles gives null for a folder that can't be listed; the node then stays childless
        // with size 0.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (cancelled) {
                return;
            }
            boolean isDir = file.isDirectory();
            // The name test ignores case, so a folder named .Thumbnails is entered even when the
            // filter rejects it.
            if (isDir && !dirFilter.accept(file) && !file.getName().equalsIgnoreCase(".thumbnails")) {
                continue;
            }
            FileItem child = new FileItem(node, file.getName(), !isDir);
            child.lastModified = file.lastModified();
            if (isDir) {
                // The folder is filled before it is added, so the size added to the parent below
                // already covers everything under it: a folder holding files of 10 and 30 bytes
                // adds 40.
                fill(child, file, dirFilter);
            } else {
                child.size = file.length();
            }
            node.children.add(child);
            node.size += child.size;
        }
    }

    public static void addGroup(List groups, JunkType type, List items) {
        // Null or empty item lists add no group.
        if (items == null || items.isEmpty()) {
            return;
        }
        long size = 0L;
        for (Object item : items) {
            // Every item must be a junk.JunkItem2 or the cast throws; the sum becomes the group
            // size.
            size += ((junk.JunkItem2) item).size;
        }
        // The type's string is used for both names the group takes, and the items are copied into
        // a new list, so later changes to a matcher's results don't reach the group.
        String name = type.toString();
        // Bit 0x40 leaves the group without a progress listener.
        groups.add(new JunkGroup(type, size, name, new ArrayList(items), name, null, 0x40));
    }

    /**
     * Empty folders, *.log files, *.tmp / *.temp files, .thumbnails folders and cache folders, one
     * JunkItem each.
     */
    static final class TypeMatcher extends TrashMatcher {
        final JunkType type;

        TypeMatcher(JunkType type) {
            this.type = type;
        }

        @Override
        public final boolean matches(FileItem file) {
            // Lower-casing with Locale.ROOT keeps the suffix tests independent of the device
            // language, so Crash.LOG matches the log rule.
            String name = file.nodeName.toLowerCase(Locale.ROOT);
            boolean match;
            switch (type) {
                case EMPTY_FOLDER:
                    // A folder whose entries were all skipped by buildTree, or whose listing
                    // failed, also has no children and counts as empty.
                    match = !file.isFile && file.children.isEmpty();
                    break;
                case LOG_FILE:
                    match = file.isFile && name.endsWith(".log");
                    break;
                case THUMBNAILS:
                    match = !file.isFile && name.equals(".thumbnails");
                    break;
                case CACHE_FILE_DIR:
                    // the app caches under Android/data are listed by the app-cache scanner
                    match = !file.isFile && name.equals("cache") && !file.getPath().contains("/Android/data/");
                    break;
                default:
                    // Every type not listed above, TMP_FILE included, uses the temporary-file
                    // suffixes.
                    match = file.isFile && (name.endsWith(".tmp") || name.endsWith(".temp"));
                    break;
            }
            if (match) {
                // A folder item carries the summed size of its subtree.
                results.add(new JunkItem(type, file.size, file.getPath(), file.nodeName));
            }
            return match;
        }
    }
}
