package app.ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Sets and reads the application protocols (ALPN) of the TLS sockets of one provider.
 */
public interface PlatformSocketAdapter {
    boolean isSupportedSocket(SSLSocket socket);

    boolean isAvailable();

    void configureProtocols(SSLSocket socket, String hostname, List<Protocol> protocols);

    String selectedProtocol(SSLSocket socket);
}
