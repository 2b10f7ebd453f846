/*
 * Singleton DeepLinkDestination case with no data, held in INSTANCE.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Idle extends DeepLinkDestination {
    public static final Idle INSTANCE = new Idle();

    private Idle() {
        super(null);
    }
}
