/*
 * Collects back gesture events from a flow. Each emitted BackEvent sets the predictive back flag
 * to true and stores the event's progress in the float state, so anything reading both states sees
 * the gesture as it moves.
 */
package com.raltevo.android.vhbuildertools.navigationcompose;

import com.raltevo.android.vhbuildertools.backhandler.BackEvent;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ProgressCollector implements FlowCollector {
    public final MutableState inPredictiveBack;
    public final MutableFloatState backProgress;
    
    public ProgressCollector(MutableState inPredictiveBack, MutableFloatState backProgress) {
        super();
        this.inPredictiveBack = inPredictiveBack;
        this.backProgress = backProgress;
    }
    
    @Override
    public final Object emit(Object value, Continuation continuation) {
        BackEvent backEvent = (BackEvent) value;
        this.inPredictiveBack.setValue(true);
        // The progress value is stored as given, with no clamping or scaling.
        float progress = backEvent.progress;
        ((MutableFloatState) this.backProgress).setFloatValue(progress);
        return Unit.INSTANCE;
    }
}
