// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: a handler of a query cursor; it records nothing here.
package eventstore;

public final class CursorHandler {
    public CursorHandler(EventDao dao, int kind) {
    }
}
