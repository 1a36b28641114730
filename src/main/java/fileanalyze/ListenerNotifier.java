/*
 * A Runnable that, when run, reads the manager's listener and state at that moment and passes the
 * state on; with no listener set it does nothing.
 */
package fileanalyze;

/**
 * Tells the manager's listener about its current state (kind 1).
 */
public final class ListenerNotifier implements Runnable {
    public final AnalysisManager manager;
    public final int kind;

    public ListenerNotifier(AnalysisManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        AnalysisManager.Listener listener = manager.listener;
        if (listener != null) {
            listener.onStateChanged(manager.state);
        }
    }
}
