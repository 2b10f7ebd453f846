/*
 * Zero-argument action that, on each call, wraps the source state's current isVisible flag in a
 * VisibilityChangedEvent, passes it to the handler and returns Unit. The flag is read when the
 * action is invoked, not when it is constructed, so a later change in the source is seen.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {
    public final int variant;
    public final Function1 handler;
    public final ProductState source;

    public EventDispatchAction(Function1 handler, ProductState source, int variant) {
        this.variant = variant;
        this.handler = handler;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so every variant value produces the same event.
        switch (variant) {
            case 0:
                {
                    VisibilityChangedEvent event = new VisibilityChangedEvent(source.isVisible);
                    handler.invoke(event);
                    return Unit.INSTANCE;
                }
            default:
                {
                    VisibilityChangedEvent event = new VisibilityChangedEvent(source.isVisible);
                    handler.invoke(event);
                    return Unit.INSTANCE;
                }
        }
    }
}
