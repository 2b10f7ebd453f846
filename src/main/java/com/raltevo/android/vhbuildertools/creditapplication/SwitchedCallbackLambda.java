/*
 * Re-runs one of four text-and-click composables, picked by variant, with the captured text, click
 * callback and change flags. The incoming Integer is unboxed but unused. Every branch passes the
 * stored flags, with bit 0 set, through updateChangedFlags.
 */
package com.raltevo.android.vhbuildertools.creditapplication;

import com.raltevo.android.vhbuildertools.categories.CategoriesScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.flow.FlowChunks;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedCallbackLambda implements Function2 {

    /**
     * 0 calls ApplicationStepHeader, 1 calls TextAction and 2 calls ViewAllLink, and any other
     * value, including negatives, goes to TextLink.
     */
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    /**
     * Variant is the last constructor argument, even though it is assigned first.
     */
    public SwitchedCallbackLambda(String text, Function0 onClick, int $changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // For example, changed 0 becomes 1 before updateChangedFlags, so bit 0 is set in
                // every branch.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreditApplicationContent.ApplicationStepHeader(this.text, this.onClick, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StringResources.TextAction(this.text, this.onClick, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CategoriesScreenKt.ViewAllLink(this.text, this.onClick, composer, flags3);
                return Unit.INSTANCE;
            default:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FlowChunks.TextLink(this.text, this.onClick, composer, flags4);
                return Unit.INSTANCE;
        }
    }
}
