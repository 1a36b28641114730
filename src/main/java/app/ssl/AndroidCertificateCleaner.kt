/*
 * Validates a server certificate chain for a hostname with Android's X509TrustManagerExtensions
 * and returns the chain the platform checked. A rejected chain is reported as
 * SSLPeerUnverifiedException, with the original error as its cause.
 */
package app.ssl

import android.net.http.X509TrustManagerExtensions
import app.util3.CommonUtils
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateCleaner(
        private val trustManager: X509TrustManager,
        private val extensions: X509TrustManagerExtensions) : CommonUtils() {

    override fun get(hostname: String, chain: List<Any?>): List<Any?> {
        val downcastCertificates = (chain as Collection<X509Certificate>).toTypedArray()

        try {
            return extensions.checkServerTrusted(downcastCertificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            val error = SSLPeerUnverifiedException(ce.message)
            error.initCause(ce)
            throw error
        }
    }

    /**
     * The extensions are ignored, so cleaners built on the same trust manager instance compare
     * equal and hash alike.
     */
    override fun equals(other: Any?) = other is AndroidCertificateCleaner && other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)
}
