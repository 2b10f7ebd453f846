/*
 * Clears a released List before it goes back to the pool; an element that is not a List throws
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.pool2;

import java.util.List;

public class ListResetter implements Resetter {
    public ListResetter() {
    }

    @Override
    public final void reset(Object element) {
        ((List) element).clear();
    }
}
