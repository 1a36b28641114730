package app.graphics;

/**
 * The settings a NetworkClient is built with: connect, read and write timeouts in milliseconds.
 */
public final class ConnectionState {
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
}
