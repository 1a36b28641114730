// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: a transport of events.
package sending;

public class EventTransport {
    public SendContext context = new SendContext();
}
