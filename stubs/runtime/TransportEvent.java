// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: an event to send.
package runtime;

public class TransportEvent {
}
