/*
 * Collects a flow of numbers by writing each emitted value, truncated to int, into the captured
 * MutableIntState. A value that is not a Number throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.productui;

import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StateEmitter implements FlowCollector {
    public final MutableIntState state;

    public StateEmitter(MutableIntState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        this.state.setIntValue(((Number) object).intValue());
        return Unit.INSTANCE;
    }
}
