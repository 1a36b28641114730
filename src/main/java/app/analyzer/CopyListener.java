/*
 * Callbacks for a file copy: completion, byte progress and a cancel check.
 */
package app.analyzer;

public interface CopyListener {
    public abstract void onFinished();

    public abstract void onProgress(long copiedBytes, long totalBytes);

    public abstract boolean stop();
}
