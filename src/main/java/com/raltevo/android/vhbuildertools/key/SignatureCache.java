/*
 * Holds the one process-wide ConcurrentHashMap in which AppVersionSignature.create keeps a version
 * key per package name.
 */
package com.raltevo.android.vhbuildertools.key;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }

    private SignatureCache() {
    }
}
