/*
 * Extends ClickListenerStub and holds the supplied ClickListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.ClickListenerStub;

public final class ClickListenerWrapper extends ClickListenerStub {
    public final ClickListener listener;

    public ClickListenerWrapper(Result result, ClickListener clickListener) {
        this.listener = clickListener;
    }
}
