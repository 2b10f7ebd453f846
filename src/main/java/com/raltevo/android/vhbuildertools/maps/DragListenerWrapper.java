/*
 * Extends DragListenerStub and holds the supplied DragListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.DragListenerStub;

public final class DragListenerWrapper extends DragListenerStub {
    public final DragListener listener;

    public DragListenerWrapper(Result result, DragListener dragListener) {
        this.listener = dragListener;
    }
}
