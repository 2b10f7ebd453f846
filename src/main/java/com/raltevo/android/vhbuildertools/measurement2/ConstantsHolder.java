/*
 * Stateless final class whose public constructor ignores its tag argument.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    public ConstantsHolder(HolderTag tag) {
        this();
    }
}
