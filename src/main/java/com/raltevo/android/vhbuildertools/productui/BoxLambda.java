/*
 * Restarts one of two toggle composables from the captured arguments. The variant chooses which: 0
 * calls ActionButtonRow.toggleRow, and any other value calls CommonButtons.toggleButton. Both
 * receive the same enabled flag, click action, modifier and adjusted changed flags.
 */
package com.raltevo.android.vhbuildertools.productui;

import com.raltevo.android.vhbuildertools.common.CommonButtons;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.components.ActionButtonRow;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoxLambda implements Function2 {
    public final int variant;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public BoxLambda(boolean z, Function0 function0, Modifier modifier3, int i, int i2) {
        // The last constructor argument selects the variant and the one before it is the changed
        // mask, so swapping those two ints changes which composable runs.
        this.variant = i2;
        this.isEnabled = z;
        this.onClick = function0;
        this.modifier = modifier3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                // Bit 0 is ORed into the captured mask before updateChangedFlags, so a stored 4
                // becomes 5. Only the first invoke argument is used, as the Composer; the second
                // is ignored.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function0 = this.onClick;
                ActionButtonRow.toggleRow(flags, this.modifier, (Composer) object, function0, this.isEnabled);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function0 function02 = this.onClick;
                CommonButtons.toggleButton(flags2, this.modifier, (Composer) object, function02, this.isEnabled);
                return Unit.INSTANCE;
        }
    }
}
