/*
 * Calls again one of five text composables with a stored string and changed mask, using the
 * Function2 form of invoke. classId picks the target: 0 to 3 each have their own case, and every
 * other value uses ProductVariantSelector.SectionHeader. The Composer argument is passed on, the
 * incoming int is unboxed and dropped, and the stored mask goes through updateChangedFlags with
 * bit 0 set.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.sizerecommendation.SizeRecommendationComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.productui.ProductVariantSelector;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;

import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringArgComposable implements Function2 {
    public final int classId;
    public final int changedFlags;
    /**
     * Passed unchanged as the first argument to whichever composable classId selects; there is no
     * null or empty check here, so such values reach the target as they are.
     */
    public final String text;

    public StringArgComposable(String text, int changedFlags, int classId) {
        this.classId = classId;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Example: classId 1 with text "Sizes" and mask 4 calls BottomSheetHost.Title("Sizes",
        // composer, updateChangedFlags(5)).
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CreditScreens.IntroHeader(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                BottomSheetHost.Title(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SizeRecommendationComposables.ZaldeNexSizeText(this.text, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                PdpProductDetailsBottomSheetContentKt.HeaderText(this.text, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ProductVariantSelector.SectionHeader(this.text, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
