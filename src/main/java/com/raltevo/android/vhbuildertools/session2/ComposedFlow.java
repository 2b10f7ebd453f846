/*
 * Cold flow stage. Each collect wraps the downstream collector in a new ComposedFlowCollector
 * holding the transform request, filter predicate and mapper, then collects the upstream into that
 * wrapper.
 */
package com.raltevo.android.vhbuildertools.session2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.raltevo.android.vhbuildertools.filter.FlowFilter;
import com.raltevo.android.vhbuildertools.flow.Flow2;
import kotlinx.coroutines.flow.FlowCollector;
import com.raltevo.android.vhbuildertools.network.NetworkRequest;

public final class ComposedFlow implements Flow2 {
    public final Flow2 upstream;
    public final NetworkRequest transform;
    public final FlowFilter predicate;
    public final Mapper mapper;

    public ComposedFlow(Flow2 flow2, NetworkRequest networkRequest, FlowFilter predicate, Mapper mapper) {
        this.upstream = flow2;
        this.transform = networkRequest;
        this.predicate = predicate;
        this.mapper = mapper;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        ComposedFlowCollector composedFlowCollector = new ComposedFlowCollector(flowCollector, this.transform, this.predicate, this.mapper);
        Object collect = this.upstream.collect(composedFlowCollector, continuation);
        // Passes the suspension marker through so the coroutine can resume later; any finished
        // result becomes Unit, the value a completed collect reports.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
