package appanalyze;

/** Hears the progress of a long job (progress of max), on the main thread. */
public interface ProgressListener {
    void onProgress(int progress, int max);
}
