package filegroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import fileinfo.FileItem;

/**
 * One row of the duplicate-file list: either a group of files with the same content (childIndex
 * -1, view type -1) or one file of such a group (childIndex is its index in the group). The
 * checked state of every file is kept in its group's childCheckedStates.
 */
public final class FileGroup {
    public static final int TYPE_GROUP = -1;
    public static final int TYPE_FILE = 0;

    public final FileGroup group;
    public final FileItem file;
    public final List<FileGroup> children;
    public final List<Boolean> childCheckedStates;
    public final int childIndex;
    public final int viewType;
    public final State state = new State();
    public String title;

    /**
     * A group of files with the same content.
     */
    public FileGroup(List<FileItem> files) {
        this.group = null;
        this.file = null;
        this.childIndex = -1;
        this.viewType = TYPE_GROUP;
        this.children = new ArrayList<>();
        this.childCheckedStates = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            children.add(new FileGroup(this, files.get(i), i));
            childCheckedStates.add(Boolean.FALSE);
        }
    }

    private FileGroup(FileGroup group, FileItem file, int childIndex) {
        this.group = group;
        this.file = file;
        this.childIndex = childIndex;
        this.viewType = TYPE_FILE;
        this.children = Collections.emptyList();
        this.childCheckedStates = Collections.emptyList();
    }

    public boolean isGroup() {
        return file == null;
    }

    public int getChildCount() {
        return children.size();
    }

    public List<FileGroup> getChildren() {
        return children;
    }

    public FileItem getFile() {
        return file;
    }

    /**
     * A group's size is the size of all its files; a file row's is its file's.
     */
    public long getSize() {
        if (!isGroup()) {
            return file.size;
        }
        long total = 0;
        for (FileGroup child : children) {
            total += child.getSize();
        }
        return total;
    }

    /**
     * A group counts as checked when all its files are.
     */
    public boolean isChecked() {
        if (!isGroup()) {
            return group.childCheckedStates.get(childIndex);
        }
        if (childCheckedStates.isEmpty()) {
            return false;
        }
        for (Boolean checked : childCheckedStates) {
            if (!checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checking a group checks all its files.
     */
    public void setChecked(boolean checked) {
        if (!isGroup()) {
            group.childCheckedStates.set(childIndex, checked);
            return;
        }
        for (int i = 0; i < childCheckedStates.size(); i++) {
            childCheckedStates.set(i, checked);
        }
    }

    /**
     * A file in the camera or pictures folders: deleting that copy takes it out of the gallery, so
     * its row shows a warning.
     */
    public boolean isFlagged() {
        if (isGroup()) {
            return false;
        }
        String path = file.getPath().toLowerCase(Locale.ROOT);
        return path.contains(File.separator + "dcim" + File.separator)
                || path.contains(File.separator + "pictures" + File.separator);
    }

    /**
     * Whether a group's files are shown under it.
     */
    public static final class State {
        public boolean expanded;
    }
}
