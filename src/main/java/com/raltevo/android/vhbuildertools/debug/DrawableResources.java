/*
 * Holds the integer identifier of the copy drawable, ic_copy.
 */
package com.raltevo.android.vhbuildertools.debug;

public final class DrawableResources {
    public static int ic_copy = 2131231096;

    private DrawableResources() {
    }
}
