// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the connection; its state is never connected here.
package session;

public final class Connection {
    public final SessionState state = new SessionState();
}
