// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the context of an event (its backend).
package runtime;

public class TransportContext {
    public String backendName;
}
