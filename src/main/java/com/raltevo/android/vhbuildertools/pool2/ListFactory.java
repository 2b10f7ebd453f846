/*
 * Creates a new empty ArrayList on each call, so a pool can build lists on demand.
 */
package com.raltevo.android.vhbuildertools.pool2;

import java.util.ArrayList;

public class ListFactory implements Factory {
    public ListFactory() {
    }

    @Override
    public final Object create() {
        return new ArrayList();
    }
}
