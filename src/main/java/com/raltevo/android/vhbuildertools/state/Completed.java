/*
 * Data-free DeepLinkDestination case; its private constructor leaves only INSTANCE.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Completed extends DeepLinkDestination {
    public static final Completed INSTANCE = new Completed();

    private Completed() {
        super(null);
    }
}
