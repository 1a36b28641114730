/*
 * Handles ALPN for Conscrypt sockets through Conscrypt's static helpers. Other socket types are
 * skipped when configuring and report no protocol.
 */
package app.ssl

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import support.ApiVersionHelper

class ConscryptSocketAdapter : PlatformSocketAdapter {

    override fun isSupportedSocket(socket: SSLSocket) = Conscrypt.isConscrypt(socket)

    override fun isAvailable() = ConscryptPlatform.isSupported

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupportedSocket(socket)) {
            // Session tickets are turned on for every configured socket, along with the protocol
            // list.
            Conscrypt.setUseSessionTickets(socket, true)

            Conscrypt.setApplicationProtocols(socket, ApiVersionHelper.protocolNames(protocols).toTypedArray())
        }
    }

    override fun selectedProtocol(socket: SSLSocket): String? {
        // Conscrypt's result is returned as is, so an empty string is not turned into null here.
        return if (isSupportedSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    companion object {
        internal val adapterFactory = AdapterFactory(1)
        private val API_LEVEL_27 = ApiVersionHelper(27, 0)
    }
}
