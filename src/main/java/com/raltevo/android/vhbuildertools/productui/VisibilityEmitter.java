/*
 * Collects a flow of booleans. Each emitted value is stored negated in the captured MutableState,
 * and onVisible is called whenever the pager is scrolling at that moment.
 */
package com.raltevo.android.vhbuildertools.productui;

import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class VisibilityEmitter implements FlowCollector {
    public final PagerState animationState;
    public final Function0 onVisible;
    public final MutableState state;

    public VisibilityEmitter(PagerState animationState, Function0<Unit> onVisible, MutableState state) {
        this.animationState = animationState;
        this.onVisible = onVisible;
        this.state = state;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The stored value is the inverse of the emitted one: emitting true writes false, and
        // emitting false writes true.
        Boolean autoRotate = !((Boolean) object).booleanValue();
        this.state.setValue(autoRotate);
        // The scroll check reads the pager when emit runs and does not depend on the emitted
        // value.
        if (this.animationState.isScrollInProgress()) {
            this.onVisible.invoke();
        }
        return Unit.INSTANCE;
    }
}
