package analyzer;

import java.io.File;
import java.util.ArrayDeque;

import filetree.FileItem;
import filetree.NodeVisitor;

/**
 * Walks a folder of the storage and builds the tree of its files and folders, with the size of
 * every folder. Canceling stops the walk at the next file.
 */
public final class FileTreeAnalyzer {
    public volatile boolean canceled;
    public volatile String currentPath;
    public volatile int scannedCount;

    /**
     * Null when the path is not a readable folder or the analysis was canceled.
     */
    public FileItem analyze(String path) {
        File rootFile = new File(path);
        if (!rootFile.isDirectory()) {
            return null;
        }
        FileItem root = new FileItem(null, rootFile.getAbsolutePath(), false);
        root.lastModified = rootFile.lastModified();
        ArrayDeque<FileItem> pending = new ArrayDeque<>();
        pending.push(root);
        while (!pending.isEmpty()) {
            if (canceled) {
                return null;
            }
            FileItem folder = pending.pop();
            String folderPath = folder.getPath();
            currentPath = folderPath;
            File[] files = new File(folderPath).listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (canceled) {
                    return null;
                }
                boolean isFile = file.isFile();
                FileItem node = new FileItem(folder, file.getName(), isFile);
                node.lastModified = file.lastModified();
                folder.children.add(node);
                scannedCount++;
                if (isFile) {
                    node.size = file.length();
                    for (FileItem parent = folder; parent != null; parent = parent.parent) {
                        parent.size += node.size;
                    }
                } else if (file.isDirectory()) {
                    pending.push(node);
                }
            }
        }
        return root;
    }

    /**
     * Visits the root and then every node below it, parents before children.
     */
    public void traverse(FileItem root, NodeVisitor visitor) {
        ArrayDeque<FileItem> pending = new ArrayDeque<>();
        pending.push(root);
        while (!pending.isEmpty() && !canceled) {
            FileItem node = pending.pop();
            visitor.c(node);
            for (int i = node.children.size() - 1; i >= 0; i--) {
                pending.push(node.children.get(i));
            }
        }
    }
}
