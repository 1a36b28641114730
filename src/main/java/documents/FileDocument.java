/*
 * Wraps a java.io.File for the document code, turning its listing into child FileDocuments and
 * judging deletion by whether the file is gone.
 */
package documents;

import java.io.File;

/**
 * A document of the local file system.
 */
public final class FileDocument {
    public final File file;

    public FileDocument(File file) {
        this.file = file;
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public FileDocument[] listFiles() {
        File[] files = file.listFiles();
        // File.listFiles gives null for a non-directory or on an I/O error, and that null is
        // passed on rather than an empty array.
        if (files == null) {
            return null;
        }
        FileDocument[] children = new FileDocument[files.length];
        for (int i = 0; i < files.length; i++) {
            children[i] = new FileDocument(files[i]);
        }
        return children;
    }

    /**
     * True when the file is gone afterwards.
     */
    public boolean delete() {
        return file.delete() || !file.exists();
    }
}
