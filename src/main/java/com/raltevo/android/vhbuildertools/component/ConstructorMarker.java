/*
 * Marker type whose only public constructor ignores its int argument.
 */
package com.raltevo.android.vhbuildertools.component;

public final class ConstructorMarker {
    public ConstructorMarker(int value) {
        this();
    }

    private ConstructorMarker() {
    }
}
