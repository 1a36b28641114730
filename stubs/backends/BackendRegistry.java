// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the upload backends; none is registered here.
package backends;

public class BackendRegistry {
    public TransportBackend get(String name) {
        return null;
    }
}
