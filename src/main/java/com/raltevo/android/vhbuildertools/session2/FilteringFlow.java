/*
 * Cold flow stage. Each time it is collected, upstream values are routed through a new
 * FilteringFlowCollector built from the downstream collector and the predicate.
 */
package com.raltevo.android.vhbuildertools.session2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.raltevo.android.vhbuildertools.filter.FlowFilter;
import com.raltevo.android.vhbuildertools.flow.Flow2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FilteringFlow implements Flow2 {
    public final Flow2 upstream;
    public final FlowFilter predicate;

    public FilteringFlow(Flow2 flow2, FlowFilter predicate) {
        this.upstream = flow2;
        this.predicate = predicate;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        FilteringFlowCollector filteringFlowCollector = new FilteringFlowCollector(flowCollector, this.predicate);
        Object collect = this.upstream.collect(filteringFlowCollector, continuation);
        // Returns the suspension marker unchanged so the caller suspends; otherwise it reports
        // Unit to signal that collection completed.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
