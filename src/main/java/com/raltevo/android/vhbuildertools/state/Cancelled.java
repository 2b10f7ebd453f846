/*
 * Stateless DeepLinkDestination case, used through its one shared INSTANCE.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Cancelled extends DeepLinkDestination {
    public static final Cancelled INSTANCE = new Cancelled();

    private Cancelled() {
        super(null);
    }
}
