package app.clean;

import java.util.ArrayList;
import java.util.List;

import filetree.FileItem;

/**
 * One rule of the trash scan: matches tells whether a scanned node belongs to this rule, and the
 * junk items it builds collect in results.
 */
public abstract class TrashMatcher {
    public final ArrayList results = new ArrayList();

    public abstract boolean matches(FileItem file);

    public List getResults() {
        return results;
    }
}
