/*
 * Request type with a no-argument constructor and one taking two strings and a TransportConfig.
 */
package com.raltevo.android.vhbuildertools.model6;

import com.raltevo.android.vhbuildertools.threeds.TransportConfig;

public class Request {
    public Request() {

    }

    public Request(final String s, final String s2, final TransportConfig transportConfig) {
    }
}
