package com.raltevo.android.vhbuildertools.navigationcompose;

import com.raltevo.android.vhbuildertools.backhandler.BackEvent;
import com.raltevo.android.vhbuildertools.flow.FlowCollector;
import androidx.compose.runtime.MutableState;
import com.raltevo.android.vhbuildertools.runtime.MutableStateDelegate;
import com.raltevo.android.vhbuildertools.runtime.SnapshotMutableFloatState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collects predictive back events, flagging that a predictive back gesture is in progress and
 * publishing its progress.
 */
public final class ProgressCollector implements FlowCollector {
    public final MutableState inPredictiveBack;
    public final MutableStateDelegate backProgress;
    
    public ProgressCollector(MutableState inPredictiveBack, MutableStateDelegate backProgress) {
        super();
        this.inPredictiveBack = inPredictiveBack;
        this.backProgress = backProgress;
    }
    
    @Override
    public final Object emit(Object value, Continuation continuation) {
        BackEvent backEvent = (BackEvent) value;
        // Set on every event, not only the first; nothing in this class resets it to false.
        this.inPredictiveBack.setValue(true);
        float progress = backEvent.progress;
        ((SnapshotMutableFloatState) this.backProgress).setFloatValue(progress);
        return Unit.INSTANCE;
    }
}
