/*
 * Supplies SSL sockets from a delegate factory, which the constructor builds once from an
 * SSLContext whose protocol name is decoded at run time. Every createSocket overload forwards its
 * arguments to the delegate and passes the result through enableTls, which narrows an SSL socket's
 * enabled protocols to one decoded name. The cipher-suite getters forward to the delegate
 * unchanged. Each override also runs a guard check on the static guard fields, which all instances
 * share.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps the default SSL socket factory and restricts every created SSL socket
 * to a single enabled protocol.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    // State for the opaque checks below; they never change the returned values.
    public static int guardAddend = 1;
    public static int guardModulus;
    public static int guardState;
    public static int guardExpected;
    /**
     * Log tag for this class. It is built once in the static block and passed to every error and
     * warning logged here.
     */
    private static final String TAG;

    static {
        guardState = 27;
        guardModulus = 2;
        int state = guardState;
        // (1 + 27) * 27 is 756, which is even, so with modulus 2 the branch is skipped.
        // guardExpected therefore keeps its default 0, and the later guard comparisons depend on
        // that.
        if ((initialAddend() + state) * state % guardModulus != 0) {
            guardState = 77;
            guardExpected = resetValue();
        }
        TAG = TmxLogger.buildTag(TlsSocketFactory.class);
    }

    /**
     * Set only when the constructor succeeds, and every override below dereferences it.
     */
    private SSLSocketFactory delegate;

    public TlsSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decodeTriple("",
                    (char) (Seeker.getSeed() ^ 0xe5ba3fbf), (char) (Seeker.getSeed() ^ 0xe5ba3f0e),
                    (char) (SeedMixer.nextSeed() ^ 0x4f668f25)));
            // Passing null for the key managers, trust managers and random source makes the
            // context fall back to the platform defaults.
            sslContext.init(null, null, null);
            delegate = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            TmxLogger.Logger.error(TAG, StringDecoder.decodeTriple("",
                    (char) (Seeker.getSeed() ^ 0xe5ba3fab), (char) (XorShiftRandom.nextInt() ^ 0x7f037db7),
                    (char) (SeedMixer.nextSeed() ^ 0x4f668f26)));
        }
    }

    public static int resetValue() {
        return 18;
    }

    public static int modulusValue() {
        return 2;
    }

    public static int initialAddend() {
        return 1;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != 0) {
            guardState = resetValue();
            guardAddend = resetValue();
        }
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != 0) {
            guardState = resetValue();
            guardAddend = 29;
        }
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        // Here the socket is created before the guard check, while the InetAddress overloads run
        // the check first; the order does not affect the returned socket.
        Socket socket = delegate.createSocket(host, port);
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != 0) {
            guardState = resetValue();
            guardAddend = resetValue();
        }
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localhost,
                               int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localhost, localPort);
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != guardExpected) {
            guardState = resetValue();
            guardExpected = 82;
        }
        return enableTls(socket);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        int state = guardState;
        if ((guardAddend + state) * state % guardModulus != guardExpected) {
            guardState = resetValue();
            guardExpected = 72;
        }
        return enableTls(delegate.createSocket(address, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        int state = guardState;
        if ((guardAddend + state) * state % modulusValue() != 0) {
            guardState = resetValue();
            guardExpected = 94;
        }
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        int state = guardState;
        if ((guardAddend + state) * state % modulusValue() != 0) {
            guardState = 94;
            guardAddend = resetValue();
        }
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    private Socket enableTls(Socket socket) {
        // Plain sockets pass through untouched, and only SSLSocket instances get their protocol
        // list replaced.
        if (socket instanceof SSLSocket) {
            try {
                ((SSLSocket) socket).setEnabledProtocols(new String[] {StringDecoder.decodePair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x7f037da7),
                        (char) (XorShiftRandom.nextInt() ^ 0x7f037dd2))});
            } catch (IllegalArgumentException e) {
                TmxLogger.Logger.warn(TAG, StringDecoder.decodePair("",
                        (char) (XorShiftRandom.nextInt() ^ 0x7f037d8a),
                        (char) (Seeker.getSeed() ^ 0xe5ba3f0b)));
                return socket;
            }
            // This runs only after the protocol list was set successfully.
            int state = guardState;
            if ((guardAddend + state) * state % guardModulus != guardExpected) {
                guardState = resetValue();
                guardExpected = 78;
            }
        }
        return socket;
    }
}
