// Stand-in for the failed state of the androidx DataStore library (not on the class path here).
package app.cleaner.misc;

public class FailureState {
    public final Throwable error;

    public FailureState(Throwable error) {
        this.error = error;
    }
}
