/*
 * Replays one of four composables that each take an int and an object: FilterTableUi.TableRow,
 * SizeRecommendationComposables.InfoIcon, AlertDialog.AlertMessage or
 * ReviewFilterSection.StarFilterChip. invoke switches on variant to pick one. The two constructors
 * fill the same fields and differ only in parameter order, so callers must track which int goes to
 * flags and which to changedBits. In variants 1 and 2 the roles flip: flags is treated as the
 * changed value, and changedBits is passed through as the last argument.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.dialogs.AlertDialog;
import com.raltevo.android.vhbuildertools.reviews2.ReviewFilterSection;
import com.raltevo.android.vhbuildertools.sizerecommendation.SizeRecommendationComposables;

public final class ParamForwardLambda implements Function2 {
    public final int variant;
    public final int flags;
    /**
     * Holds a List, Modifier, String or Function1 depending on the variant; each branch casts it
     * to the type its callee takes.
     */
    public final Object content;
    public final int changedBits;

    public ParamForwardLambda(int flagsValue, Object contentValue, int changed, int variantValue) {
        this.variant = variantValue;
        this.flags = flagsValue;
        this.content = contentValue;
        this.changedBits = changed;
    }

    public ParamForwardLambda(Object contentValue, int flagsValue, int changed, int variantValue) {
        this.variant = variantValue;
        this.content = contentValue;
        this.flags = flagsValue;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variants 0 and the default use changedBits with bit 0 set as the changed value
                // and pass flags as the leading int argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                FilterTableUi.TableRow(this.flags, (List) this.content, composer, changed);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here flags, not changedBits, gets bit 0 and goes through updateChangedFlags,
                // while changedBits is passed last unaltered.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SizeRecommendationComposables.InfoIcon((androidx.compose.ui.Modifier) this.content, composer2, changed2, this.changedBits);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AlertDialog.AlertMessage((String) this.content, composer3, changed3, this.changedBits);
                return Unit.INSTANCE;
            // Any variant other than 0, 1 or 2 reaches StarFilterChip.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ReviewFilterSection.StarFilterChip(this.flags, (Function1) this.content, composer4, changed4);
                return Unit.INSTANCE;
        }
    }
}
