package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.flow.ValueCollector;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Writes each emitted number into the index state.
 */
public final class StateEmitter implements ValueCollector {
    public final MutableIntState state;

    public StateEmitter(MutableIntState snapshotIntState) {
        this.state = snapshotIntState;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        ((MutableIntState) this.state).setIntValue(((Number) object).intValue());
        return Unit.INSTANCE;
    }
}
