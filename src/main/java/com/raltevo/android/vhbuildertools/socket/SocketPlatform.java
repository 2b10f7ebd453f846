/*
 * Contract for per-socket TLS support. An implementation tells whether it handles a socket and
 * whether ALPN is available. It also configures TLS extensions for a host and protocol list, and
 * reads back the protocol that was selected.
 */
package com.raltevo.android.vhbuildertools.socket;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {

    boolean isSupportedSocket(SSLSocket sslSocket);

    boolean supportsAlpn();

    String getSelectedProtocol(SSLSocket socket);

    void configureTlsExtensions(
            SSLSocket socket, String hostname, List protocols);
}
