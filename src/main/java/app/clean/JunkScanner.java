package app.clean;

import java.util.List;

import junk.CleanerViewModel;

/**
 * One source of junk for the clean screen. scan runs on a background thread and returns the junk
 * items found; every size found on the way is reported to callback.
 */
public abstract class JunkScanner {
    public CleanerViewModel callback;
    public volatile boolean cancelled;
    public long scannedSize;

    public abstract List<Object> scan();

    public void cancel() {
        cancelled = true;
    }

    public final void addSize(long size) {
        synchronized (this) {
            scannedSize += size;
        }
        CleanerViewModel viewModel = callback;
        if (viewModel != null) {
            viewModel.addScannedSize(size);
        }
    }
}
