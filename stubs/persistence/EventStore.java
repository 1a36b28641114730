// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the event store; it keeps nothing here.
package persistence;

import runtime.TransportContext;
import runtime.TransportEvent;

public class EventStore {
    public void persist(TransportContext context, TransportEvent event) {
    }
}
