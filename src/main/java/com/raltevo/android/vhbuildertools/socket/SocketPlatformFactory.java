/*
 * Contract that tests whether it handles a given SSL socket and supplies the SocketPlatform to use
 * for that socket.
 */
package com.raltevo.android.vhbuildertools.socket;

import javax.net.ssl.SSLSocket;

public interface SocketPlatformFactory {

    boolean matchesSocket(SSLSocket socket);

    SocketPlatform getPlatform(SSLSocket socket);
}
