/*
 * Flow that wraps each downstream collector in a MappingFlow carrying the transform, then collects
 * the upstream into that wrapper. Nothing runs until collect is called, and each call builds a
 * fresh wrapper.
 */
package com.raltevo.android.vhbuildertools.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class TransformFlow implements Flow {
    public final Flow upstream;
    public final Function1 transform;

    public TransformFlow(Flow upstream, Function1 transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MappingFlow mappingFlow = new MappingFlow(flowCollector, this.transform);
        Object result = this.upstream.collect(mappingFlow, continuation);
        // A suspended upstream collect hands the suspension marker back; a completed one reports
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
