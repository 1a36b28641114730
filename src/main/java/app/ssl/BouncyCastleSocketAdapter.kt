/*
 * Handles ALPN for Bouncy Castle JSSE sockets. It writes the requested protocol names into the
 * socket's parameters and reads back the negotiated one, and it is available when the Bouncy
 * Castle platform reports support.
 */
package app.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform
import support.ApiVersionHelper

class BouncyCastleSocketAdapter : PlatformSocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket) = socket is BCSSLSocket

    override fun isAvailable() = BouncyCastlePlatform.isSupported()

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets of any other type are left unchanged, without an error.
        if (isSupportedSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            val sslParameters = bcSocket.parameters

            sslParameters.applicationProtocols = ApiVersionHelper.protocolNames(protocols).toTypedArray()

            // The parameters are written back so that the new protocol list is applied.
            bcSocket.parameters = sslParameters
        }
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        // Unlike configureProtocols, this has no type check, so the socket must be a BCSSLSocket.
        val bcSocket = socket as BCSSLSocket
        val applicationProtocolFromSocket: String? = bcSocket.applicationProtocol
        return if (applicationProtocolFromSocket == null || applicationProtocolFromSocket == "") {
            null
        } else {
            applicationProtocolFromSocket
        }
    }

    companion object {
        internal val adapterFactory = AdapterFactory(0)
        private val API_LEVEL_26 = ApiVersionHelper(26, 0)
    }
}
