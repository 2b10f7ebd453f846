/*
 * Restarts ProductActionsKt.SavedItemButtons with two int values, an enabled flag, a save click
 * action and a modifier. All of them are captured at construction.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int sku;
    public final int colour;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public SectionLambda(int sku, int colour, boolean isEnabled, Function0 onClick, Modifier modifier, int changed) {
        this.sku = sku;
        this.colour = colour;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the changed mask gets bit 0 set before updateChangedFlags, for example 16 becomes
        // 17. The second invoke argument is ignored, and the first must be a Composer.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onSaveClick = this.onClick;
        Modifier modifier = this.modifier;
        ProductActionsKt.SavedItemButtons(this.sku, this.colour, this.isEnabled, onSaveClick, modifier, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
