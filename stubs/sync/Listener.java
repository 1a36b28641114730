// Stand-in for the synchronization-guard section of the analytics transport library: one call run under the guard.
package sync;

public interface Listener {
    Object execute();
}
