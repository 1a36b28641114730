// Stand-in for the remote upload backend of the analytics transport library; it sends nothing.
package remote;

public class RemoteBackend {
    /** Returns the event unchanged. */
    public <T> T decorate(T event) {
        return event;
    }
}
