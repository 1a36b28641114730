/*
 * Configures ALPN on Android's own TLS sockets through the platform SSLParameters API, which is
 * available from API level 29, and reads back the negotiated protocol.
 */
package app.ssl

import android.net.ssl.SSLSockets
import compat.SocketSetup
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import support.ApiVersion
import support.ApiVersionHelper

class AndroidSocketAdapter : PlatformSocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isAvailable() = API_LEVEL_29.isSupported()

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SocketSetup.prepare(socket)

            // SSLParameters is a copy, so the protocol list only takes effect once it is written
            // back below. The hostname is not used.
            val sslParameters = socket.sslParameters

            sslParameters.applicationProtocols = ApiVersionHelper.protocolNames(protocols).toTypedArray()

            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Rejected protocol settings reach callers as an IOException.
            throw IOException("Android internal error", iae)
        }

    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        val applicationProtocolFromSocket: String? = socket.applicationProtocol

        // An empty string means no protocol was negotiated, so it is reported as null, the same as
        // an unknown one.
        return if (applicationProtocolFromSocket == null || applicationProtocolFromSocket == "") {
            null
        } else {
            applicationProtocolFromSocket
        }
    }

    companion object {
        private val API_LEVEL_29 = ApiVersion(29, 0)
    }
}
