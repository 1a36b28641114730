/*
 * A shared factory that wraps a path in a FileDocument; the path is not checked on disk.
 */
package documents;

import java.io.File;

/**
 * Makes the document for a path.
 */
public final class DocumentFactory {
    public static final DocumentFactory instance = new DocumentFactory();

    private DocumentFactory() {
    }

    public FileDocument create(String path) {
        return new FileDocument(new File(path));
    }
}
