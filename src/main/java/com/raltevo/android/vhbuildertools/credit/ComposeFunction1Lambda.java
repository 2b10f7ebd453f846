/*
 * Replays one of five composable calls that each take a single Function1 callback, acting as the
 * Function2 that Compose calls with a Composer and a boxed int. The case index picks the
 * composable. The captured callback is forwarded unchanged, and the captured mask is forwarded
 * with bit 0 set, which Compose's changed-flag layout treats as a forced call.
 */
package com.raltevo.android.vhbuildertools.credit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.pdpevents.PdpComposablesKt;
import com.raltevo.android.vhbuildertools.creditcheckui.CreditCompleteComponents;
import com.raltevo.android.vhbuildertools.consent.ConsentComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeFunction1Lambda implements Function2 {
    /**
     * 0 to 3 select named branches; any other value goes to ConsentOptions in the default branch.
     */
    public final int caseIndex;
    public final Function1 function;
    public final int changedFlags;

    public ComposeFunction1Lambda(Function1 function, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int index = caseIndex;
        Composer composer = (Composer) value;
        // Used only to reject null: getClass() in case 0 and intValue() elsewhere both throw on a
        // null box, and neither result is kept.
        Integer boxedValue = (Integer) changed;
        // caseIndex selects which composable this lambda re-invokes
        switch (index) {
            case 0:
                {
                    boxedValue.getClass();
                    // Example: a captured mask of 4 becomes 5 before updateChangedFlags, while a
                    // mask that already has bit 0 set is left unchanged by the OR.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditScreens.OptionSelector(function, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PdpComposablesKt.SizeSheetActions(function, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditCompleteComponents.CompleteActions(function, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    CreditCompleteComponents.CompleteFooter(function, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    boxedValue.intValue();
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    ConsentComposables.ConsentOptions(function, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
