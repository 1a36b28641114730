// Stand-in for the listener queue of a Play asset delivery task.
package app.taskapi;

import app.listeners.ExecutorListener;

import java.util.ArrayList;

public class TaskWrapper {
    public final ArrayList<ExecutorListener> queued = new ArrayList<>();

    public synchronized void addListener(ExecutorListener listener) {
        queued.add(listener);
    }
}
