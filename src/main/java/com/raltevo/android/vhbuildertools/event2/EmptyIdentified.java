/*
 * Identified event with no identifier; its getId always returns null.
 */
package com.raltevo.android.vhbuildertools.event2;

public final class EmptyIdentified implements Identified {

    @Override
    public final String getId() {
        return null;
    }
}
