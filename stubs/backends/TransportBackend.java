// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: an upload backend.
package backends;

public interface TransportBackend {
}
