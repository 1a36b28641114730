// Stand-in for a pending result of Play asset delivery, with its listener queue.
package app.taskstate;

import app.taskapi.TaskWrapper;

public class ConnectivityState {
    public final Object listeners = new TaskWrapper();

    /** Runs the queued listeners; the stand-in's queue never runs anything. */
    public void notifyListeners() {
    }
}
