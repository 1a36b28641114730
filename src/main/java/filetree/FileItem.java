package filetree;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the storage tree built by the analyzer: a file, or a folder with its children. A
 * folder's size is the sum of the sizes below it.
 */
public final class FileItem {
    public final String nodeName;
    public final FileItem parent;
    public final boolean isFile;
    public final List<FileItem> children = new ArrayList<>();
    public long size;
    public long lastModified;

    public FileItem(FileItem parent, String nodeName, boolean isFile) {
        this.parent = parent;
        this.nodeName = nodeName;
        this.isFile = isFile;
    }

    public String getPath() {
        return parent == null ? nodeName : new File(parent.getPath(), nodeName).getPath();
    }
}
