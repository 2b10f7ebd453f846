package com.raltevo.android.vhbuildertools.flow;

import com.raltevo.android.vhbuildertools.coroutines.Flow2;
import com.raltevo.android.vhbuildertools.coroutines.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Flow that passes each upstream value through transform before it reaches the downstream
 * collector; nothing runs until collect is called.
 */
public final class TransformFlow implements Flow2 {
    public final Flow2 upstream;
    public final Function1 transform;

    public TransformFlow(Flow2 flow2, Function1 function1) {
        this.upstream = flow2;
        this.transform = function1;
    }

    @Override // com.raltevo.android.vhbuildertools.coroutines.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        MappingFlow mappingFlow = new MappingFlow(flowCollector, this.transform);
        Object objCollect = this.upstream.collect(mappingFlow, continuation);
        // Hands the suspension marker back unchanged so the caller can suspend; a completed
        // collection always reports Unit.
        return objCollect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objCollect : Unit.INSTANCE;
    }
}
