// Stand-in for OkHttp's HTTP/2 connection internals (renamed), outside code that can't be had here: the peer's settings; only the initial window size is kept.
package session;

public final class Settings {
    private int initialWindowSize = 65535;

    public int initialWindowSize() {
        return initialWindowSize;
    }

    public void mergeFrom(Settings other) {
        this.initialWindowSize = other.initialWindowSize;
    }
}
