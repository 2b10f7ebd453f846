/*
 * A final class whose public constructor ignores its int and calls the private no-argument one.
 */
package com.raltevo.android.vhbuildertools.di;

public final class ConstructorMarker {
    public ConstructorMarker(int i) {
        this();
    }

    private ConstructorMarker() {
    }
}
