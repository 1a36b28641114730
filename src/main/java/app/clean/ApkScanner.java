/*
 * Walks the tree under TimeUtils.rootPath depth first. It builds a FileItem node for each
 * directory and a leaf for each file, and passes every file to ApkFileCleaner. Sizes of matched
 * files are added to the running total. Folders must pass VisibleDirFilter to be entered. The
 * returned list holds the APK group only if the scan was not cancelled; otherwise it is empty.
 */
package app.clean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import filetree.FileItem;

import junk.JunkType;

import paths.TimeUtils;

/**
 * Finds *.apk files on the shared storage (ApkFileCleaner decides and builds the items).
 */
public final class ApkScanner extends JunkScanner {

    @Override
    public final List scan() {
        ApkFileCleaner matcher = new ApkFileCleaner();
        File rootDir = new File(TimeUtils.rootPath);
        walk(new FileItem(null, rootDir.getAbsolutePath(), false), rootDir, matcher, new VisibleDirFilter());
        ArrayList groups = new ArrayList();
        if (!cancelled) {
            TrashScanner.addGroup(groups, JunkType.APK_FILE, matcher.getResults());
        }
        return groups;
    }

    private void walk(FileItem node, File dir, ApkFileCleaner matcher, VisibleDirFilter dirFilter) {
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that cannot be read, and such a folder is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The cancel flag is checked before each entry, so a cancel stops the walk within the
            // current folder, and each level above returns as the recursion unwinds.
            if (cancelled) {
                return;
            }
            if (file.isDirectory()) {
                if (dirFilter.accept(file)) {
                    walk(new FileItem(node, file.getName(), false), file, matcher, dirFilter);
                }
                continue;
            }
            FileItem item = new FileItem(node, file.getName(), true);
            item.size = file.length();
            if (matcher.matches(item)) {
                addSize(item.size);
            }
        }
    }
}
