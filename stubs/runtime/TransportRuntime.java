// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the runtime; its name tags the transport log.
package runtime;

public final class TransportRuntime {
    private TransportRuntime() {
    }
}
