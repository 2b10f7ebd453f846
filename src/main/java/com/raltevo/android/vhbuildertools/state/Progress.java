/*
 * DeepLinkDestination case holding an int percent, stored as passed with no bounds.
 */
package com.raltevo.android.vhbuildertools.state;

public final class Progress extends DeepLinkDestination {
    public final int percent;

    public Progress(int i) {
        super(null);
        this.percent = i;
    }
}
