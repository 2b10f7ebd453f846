/*
 * Wraps an upstream Kotlin flow so that each collection sends values through a ThrottledCollector.
 * That collector gets the downstream collector along with the throttle mode, network request,
 * scheduler and timeout stored here. This class emits nothing itself; the collection work runs
 * inside the upstream flow.
 */
package com.raltevo.android.vhbuildertools.PayButtonBinding;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import com.raltevo.android.vhbuildertools.network.NetworkRequest;
import com.raltevo.android.vhbuildertools.scheduler.Scheduler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ThrottledFlow implements Flow {
    public final Flow upstream;
    public final ThrottleMode mode;
    public final NetworkRequest dataSource;
    public final Scheduler scheduler;
    public final long timeoutMillis;

    public ThrottledFlow(Flow upstream, ThrottleMode mode, NetworkRequest dataSource, Scheduler scheduler, long timeoutMillis) {
        this.upstream = upstream;
        this.mode = mode;
        this.dataSource = dataSource;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Scheduler scheduler = this.scheduler;
        long timeoutMillis = this.timeoutMillis;
        ThrottleMode mode = this.mode;
        NetworkRequest dataSource = this.dataSource;
        // A new ThrottledCollector is built on every collect call, so two collections never share
        // one collector instance.
        ThrottledCollector upstreamCollector = new ThrottledCollector(collector, mode, dataSource, scheduler, timeoutMillis);
        Object result = upstream.collect(upstreamCollector, continuation);
        // If upstream suspended, the suspension marker must be returned unchanged so the coroutine
        // can resume later; otherwise collection finished and Unit is the result.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
