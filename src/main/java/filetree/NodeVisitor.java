package filetree;

/**
 * Called for each node while the storage tree is walked.
 */
public interface NodeVisitor {
    void c(FileItem node);
}
