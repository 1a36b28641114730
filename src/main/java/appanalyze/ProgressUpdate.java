package appanalyze;

/** One progress step (progress of max) posted to a ProgressListener. */
public final class ProgressUpdate {
    public final int progress;
    public final int max;

    public ProgressUpdate(int progress, int max) {
        this.progress = progress;
        this.max = max;
    }
}
