/*
 * A PdpEvent that wraps a single LinkAction payload; without an equals override, two events with
 * the same payload are still distinct.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.raltevo.android.vhbuildertools.composables.LinkAction;

public final class ProductNavigationEvent extends PdpEvent {
    public final LinkAction payload;

    public ProductNavigationEvent(LinkAction linkAction) {
        super();
        this.payload = linkAction;
    }
}
