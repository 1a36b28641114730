package compat;

import android.net.ssl.SSLSockets;
import android.os.Build;

import javax.net.ssl.SSLSocket;

/**
 * Readies a platform TLS socket before its protocols are set: session tickets on.
 */
public final class SocketSetup {
    private SocketSetup() {
    }

    public static void prepare(SSLSocket socket) {
        if (Build.VERSION.SDK_INT >= 29 && SSLSockets.isSupportedSocket(socket)) {
            SSLSockets.setUseSessionTickets(socket, true);
        }
    }
}
