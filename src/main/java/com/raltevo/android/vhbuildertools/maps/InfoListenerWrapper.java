/*
 * Extends InfoListenerStub and holds the supplied InfoListener in a public final field.
 */
package com.raltevo.android.vhbuildertools.maps;

import com.raltevo.android.vhbuildertools.internal.InfoListenerStub;

public final class InfoListenerWrapper extends InfoListenerStub {
    public final InfoListener listener;

    public InfoListenerWrapper(Result result, InfoListener infoListener) {
        this.listener = infoListener;
    }
}
