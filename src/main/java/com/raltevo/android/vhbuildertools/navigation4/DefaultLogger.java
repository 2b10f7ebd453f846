/*
 * Stateless singleton; Registry uses INSTANCE as its defaultSink.
 */
package com.raltevo.android.vhbuildertools.navigation4;

public final class DefaultLogger {

    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }
}
