/*
 * Lets a ValueEmitter act as a Flow collector by forwarding each value and its continuation to it.
 */
package com.raltevo.android.vhbuildertools.collector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectorAdapter implements FlowCollector {

    public final ValueEmitter delegate;

    public CollectorAdapter(ValueEmitter emitter) {
        this.delegate = emitter;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.emit(value, continuation);
        // The suspension marker is passed through so the caller suspends. Any other result is
        // replaced by Unit, emit's normal return.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
