/*
 * Wraps an upstream Flow2 so that each collect call builds a new MappingCollector around the
 * downstream collector and the mapper, then hands it to upstream. Nothing runs until collect is
 * called.
 */
package com.raltevo.android.vhbuildertools.interceptor2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.raltevo.android.vhbuildertools.flow.Flow2;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow2 {
    public final Flow2 upstream;

    public final ResponseFlowLambda mapper;

    public MappedFlow(Flow2 upstream, ResponseFlowLambda mapper) {
        this.upstream = upstream;
        this.mapper = mapper;
    }

    /**
     * Decorates [collector] with the mapping lambda and forwards it upstream.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        MappingCollector mappingCollector = new MappingCollector(collector, mapper);
        Object result = upstream.collect(mappingCollector, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; any other
        // result means upstream finished, and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
