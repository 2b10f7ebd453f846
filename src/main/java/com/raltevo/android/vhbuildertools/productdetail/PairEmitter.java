/*
 * Function1 callback that pairs an incoming value with the result of d() on the target. It passes
 * that Kotlin Pair to k on the source and returns Unit.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import androidx.lifecycle.s;

import com.raltevo.android.vhbuildertools.lifecycle.PairLiveData;
import com.raltevo.android.vhbuildertools.lifecycle.ValueLiveData;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairEmitter implements Function1 {
    public final int classId;
    /**
     * Receives the pair, so it is written to; target is only read.
     */
    public final PairLiveData source;
    public final ValueLiveData target;

    public PairEmitter(PairLiveData pairLiveData, ValueLiveData valueLiveData, int classId) {
        this.classId = classId;
        this.source = pairLiveData;
        this.target = valueLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        s sourceData = this.source;
        s targetData = this.target;
        // classId decides the pair order. With incoming 5 and a target result of 7, 0 yields (5,
        // 7) and any other value yields (7, 5).
        switch (this.classId) {
            case 0: {
                int flag = ProductDetailsFragment.DEFAULT_FLAG;
                // New value first, current target value second
                sourceData.k(TuplesKt.to(value, targetData.d()));
                return Unit.INSTANCE;
            }
            default: {
                int flag = ProductDetailsFragment.DEFAULT_FLAG;
                // Current target value first, new value second
                sourceData.k(TuplesKt.to(targetData.d(), value));
                return Unit.INSTANCE;
            }
        }
    }
}
