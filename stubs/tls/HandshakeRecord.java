// Stand-in for the TLS handshake record of the OkHttp library: the peer's certificates, computed on demand.
package tls;

import suppliers.LazyValue;

public class HandshakeRecord {
    public LazyValue peerCertificates;
}
