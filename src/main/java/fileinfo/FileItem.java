package fileinfo;

import java.io.File;

/**
 * One file found by the file analyzer: its name, the folder that holds it, its size and its
 * last-modified time.
 */
public class FileItem {
    public final String name;
    public final File location;
    public long size;
    public long time;
    public boolean deleted;

    public FileItem(File file) {
        this.name = file.getName();
        this.location = file.getParentFile();
        this.size = file.length();
        this.time = file.lastModified();
    }

    public String getPath() {
        return location == null ? name : new File(location, name).getPath();
    }

    /**
     * Records a new size for the file; a deleted file keeps its entry, marked as deleted.
     */
    public void update(long size, boolean deleted) {
        this.size = size;
        this.deleted = deleted;
    }
}
