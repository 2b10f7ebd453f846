/*
 * A PdpEvent that carries one LinkAction as its payload; equality is by identity because equals is
 * not overridden.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.composables.LinkAction;

public final class ProductImageEvent extends PdpEvent {
    public final LinkAction payload;

    public ProductImageEvent(LinkAction linkAction) {
        super();
        this.payload = linkAction;
    }
}
