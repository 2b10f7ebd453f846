/*
 * Cold flow stage. Each collect wraps the downstream collector in a new BrandNameStyle together
 * with the network request, then collects the upstream into it.
 */
package com.raltevo.android.vhbuildertools.session2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import com.raltevo.android.vhbuildertools.flow.Flow2;
import kotlinx.coroutines.flow.FlowCollector;
import com.raltevo.android.vhbuildertools.network.NetworkRequest;

public final class TransformingFlow implements Flow2 {
    public final Flow2 upstream;
    public final NetworkRequest transform;

    public TransformingFlow(Flow2 flow2, NetworkRequest networkRequest) {
        this.upstream = flow2;
        this.transform = networkRequest;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        BrandNameStyle transformingFlowCollector = new BrandNameStyle(flowCollector, this.transform);
        Object collect = this.upstream.collect(transformingFlowCollector, continuation);
        // A suspended collect returns the marker as is; a finished collect returns Unit instead.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
