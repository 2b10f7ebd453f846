/*
 * DeepLinkDestination case carrying an int total, fixed once the object is built.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Total extends DeepLinkDestination {
    public final int total;

    public Total(int i) {
        super(null);
        this.total = i;
    }
}
