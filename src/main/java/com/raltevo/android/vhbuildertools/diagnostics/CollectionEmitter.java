/*
 * Collects each list a flow emits for an EventCollector. It drops repeated events and events the
 * collector has already handled, then runs a NewEventsTask on the collector's dispatcher with
 * whatever is left. The emitter reads the owner's handledEvents and dispatcher directly, so it
 * shares that state with the collector.
 */
package com.raltevo.android.vhbuildertools.diagnostics;

import java.util.ArrayList;
import java.util.List;

import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.event.DiagnosticEvent;
import com.raltevo.android.vhbuildertools.flow.ValueCollector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectionEmitter implements ValueCollector {
    public final EventCollector owner;

    public CollectionEmitter(EventCollector owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object list, Continuation continuation) {
        // distinct keeps the first of each equal event and preserves order, so a list of [a, b, a]
        // becomes [a, b] before the handled check.
        List distinct = CollectionsKt.distinct((List) list);
        int stable = EventCollector.stable;
        EventCollector collector = this.owner;
        // Keep only events the collector has not handled yet
        ArrayList<Object> newEvents = new ArrayList<>();
        for (Object item : (Iterable<?>) distinct) {
            DiagnosticEvent event = (DiagnosticEvent) item;
            if (!collector.handledEvents.contains(event)) {
                newEvents.add(item);
            }
        }
        // Mapping an empty list to null makes the emit skip the dispatcher switch and return Unit
        // at once when nothing is new.
        if (newEvents.isEmpty()) {
            newEvents = null;
        }
        if (newEvents != null) {
            NewEventsTask task = new NewEventsTask(collector, newEvents, null);
            Object result = CoroutineBuilders.withContext(collector.dispatcher, task, continuation);
            // If withContext suspends, the COROUTINE_SUSPENDED marker must go back to the caller
            // so the coroutine resumes later. Any finished result is dropped in favour of Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
