/*
 * Data-free singleton DeepLinkDestination case, reached through its shared INSTANCE.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Ready extends DeepLinkDestination {
    public static final Ready INSTANCE = new Ready();

    private Ready() {
        super(null);
    }
}
