/*
 * Restarts one of two button composables. The constructor overload fixes the variant: Modifier
 * first gives variant 0, which calls WidgetViews.iconButton, and Function0 first gives variant 1,
 * which calls CommonButtons.actionButton. Both pass the adjusted changed flags, defaultMask,
 * modifier and click action.
 */
package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.common.CommonButtons;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.widgets.WidgetViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaultMask;

    public ScaffoldLambda(Modifier modifier, Function0 function0, int i, int i2) {
        // Variant 0 falls into the default switch arm, so any value other than 1 would also draw
        // the icon button.
        this.variant = 0;
        this.modifier = modifier;
        this.onClick = function0;
        this.changed = i;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 1:
                // Bit 0 is set before updateChangedFlags, so 4 becomes 5; defaultMask is passed
                // through unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier3 = this.modifier;
                CommonButtons.actionButton(flags, this.defaultMask, modifier3, (Composer) object, this.onClick);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.onClick;
                Modifier modifier3b = this.modifier;
                WidgetViews.iconButton(flags2, this.defaultMask, modifier3b, (Composer) object, function0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the parameter order separates this overload from the first one; passing (onClick,
     * modifier, ...) here selects the action button.
     */
    public ScaffoldLambda(Function0 function0, Modifier modifier3, int i, int i2) {
        this.variant = 1;
        this.onClick = function0;
        this.modifier = modifier3;
        this.changed = i;
        this.defaultMask = i2;
    }
}
