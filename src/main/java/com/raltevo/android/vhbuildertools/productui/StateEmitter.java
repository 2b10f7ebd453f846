package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.flow.ValueCollector;
import com.raltevo.android.vhbuildertools.runtime.CurrentIndexState;
import com.raltevo.android.vhbuildertools.runtime.IndexStateImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes each emitted number into the index state.
 */
public final class StateEmitter implements ValueCollector {
    public final CurrentIndexState state;

    public StateEmitter(CurrentIndexState snapshotIntState) {
        this.state = snapshotIntState;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        ((IndexStateImpl) this.state).setIndex(((Number) object).intValue());
        return Unit.INSTANCE;
    }
}
