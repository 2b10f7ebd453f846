/*
 * Replays one of two composables that take an object, a label or callback, and two ints. The first
 * constructor fixes variant 0 and stores an x2 value with a label for FilterTableUi.TableCell. The
 * second fixes variant 1 and stores a ListingState with a Function1 for
 * ComposeUtils.ListingContent. Both branches reuse the stored changedBits with bit 0 set instead
 * of the integer given to invoke.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.common.ComposeUtils;
import com.raltevo.android.vhbuildertools.listing.ListingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateOffsetLambda implements Function2 {
    public final int variant;
    public final Object state;
    public final int index;
    public final int count;
    /**
     * Holds a String in variant 0 and a Function1 in variant 1, so the cast in each branch depends
     * on which constructor built the object.
     */
    public final Object text;
    public final int changedBits;

    public StateOffsetLambda(com.raltevo.android.vhbuildertools.q0.x2 scope, int indexValue, int countValue, String textValue, int changed) {
        this.variant = 0;
        this.state = scope;
        this.index = indexValue;
        this.count = countValue;
        this.text = textValue;
        this.changedBits = changed;
    }

    public StateOffsetLambda(ListingState listingState, Function1 function, int indexValue, int countValue, int changed) {
        this.variant = 1;
        this.state = listingState;
        this.text = function;
        this.index = indexValue;
        this.count = countValue;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                int countValue = this.count;
                String label = (String) this.text;
                FilterTableUi.TableCell((com.raltevo.android.vhbuildertools.q0.x2) this.state, this.index, countValue, label, composer, changed);
                return Unit.INSTANCE;
            // Only the second constructor sets variant 1, so every object it builds ends here; the
            // first constructor's objects always take case 0.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ComposeUtils.ListingContent((ListingState) this.state, (Function1) this.text, this.index, this.count, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
