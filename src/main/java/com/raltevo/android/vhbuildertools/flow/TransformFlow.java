package com.raltevo.android.vhbuildertools.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Flow that passes each upstream value through transform before it reaches the downstream
 * collector; nothing runs until collect is called.
 */
public final class TransformFlow implements Flow {
    public final Flow upstream;
    public final Function1 transform;

    public TransformFlow(Flow flow2, Function1 function1) {
        this.upstream = flow2;
        this.transform = function1;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MappingFlow mappingFlow = new MappingFlow(flowCollector, this.transform);
        Object objCollect = this.upstream.collect(mappingFlow, continuation);
        // Hands the suspension marker back unchanged so the caller can suspend; a completed
        // collection always reports Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
