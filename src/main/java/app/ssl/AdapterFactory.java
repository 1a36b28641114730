package app.ssl;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;
import org.conscrypt.Conscrypt;

import platform.BouncyCastlePlatform;
import platform.ConscryptPlatform;

/**
 * Makes the socket adapter of one provider once a socket of that provider is seen: kind 0 for
 * BouncyCastle, 1 for Conscrypt.
 */
public final class AdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    public boolean matchesSocket(SSLSocket socket) {
        if (kind == 0) {
            return BouncyCastlePlatform.isSupported() && socket instanceof BCSSLSocket;
        }
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket);
    }

    public PlatformSocketAdapter create(SSLSocket socket) {
        return kind == 0 ? new BouncyCastleSocketAdapter() : new ConscryptSocketAdapter();
    }
}
