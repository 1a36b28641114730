// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: an event payload encoding.
package transport;

public final class EventEncoding {
}
