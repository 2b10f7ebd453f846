/*
 * Field-less DeepLinkDestination case; callers get its single INSTANCE, never a new object.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Dismissed extends DeepLinkDestination {
    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
        super(null);
    }
}
