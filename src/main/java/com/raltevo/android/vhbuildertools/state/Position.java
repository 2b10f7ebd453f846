/*
 * DeepLinkDestination case holding an int index, stored as passed without checks.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Position extends DeepLinkDestination {
    public final int index;

    public Position(int i) {
        super(null);
        this.index = i;
    }
}
