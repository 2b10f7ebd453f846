/*
 * Recomputes a combined value from two MutableLiveData sources whenever invoked, ignoring its
 * argument: it reads both current values, passes them in first, second order to the ValueCombiner
 * and stores the result in the sink via setValue.
 */
package com.raltevo.android.vhbuildertools.tracking;

import com.raltevo.android.vhbuildertools.combine.ValueCombiner;
import com.raltevo.android.vhbuildertools.lifecycle.ObservableList;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCombiner implements Function1 {
    // Selects the branch in invoke; both branches do the same work.
    public final int classId;
    public final ObservableList sink;
    public final ValueCombiner combiner;
    public final MutableLiveData first;
    public final MutableLiveData second;

    public PairCombiner(ObservableList sink, ValueCombiner combiner, MutableLiveData first, MutableLiveData second, int classId) {
        this.classId = classId;
        this.sink = sink;
        this.combiner = combiner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                // Reads the values at call time, so a source never set yet yields null, the
                // MutableLiveData default, and the combiner then receives null.
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object combined = this.combiner.invoke(firstValue, secondValue);
                this.sink.setValue(combined);
                // Returns Unit because Function1 needs a result; the work is the side effect on
                // sink.
                return Unit.INSTANCE;
            }
            default: {
                Object firstValue = this.first.getValue();
                Object secondValue = this.second.getValue();
                Object combined = this.combiner.invoke(firstValue, secondValue);
                this.sink.setValue(combined);
                return Unit.INSTANCE;
            }
        }
    }
}
