/*
 * Data-free DeepLinkDestination case; the private constructor makes INSTANCE the only object.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Loading extends DeepLinkDestination {
    public static final Loading INSTANCE = new Loading();

    private Loading() {
        super(null);
    }
}
