/*
 * Composable callback that calls one of two size-guide composables again with the navigator and
 * SizeGuideViewModel captured at construction. The mode value picks the target: 0 calls
 * SizeGuideSections.sizeGuideSummary, and any other value calls StringResources.sizeGuideDetails.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import com.raltevo.android.vhbuildertools.composables.SizeGuideSections;
import com.raltevo.android.vhbuildertools.composeutil.RecomposeFlags;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int mode;
    public final com.ramcosta.composedestinations.navigation.DestinationsNavigator model;
    public final SizeGuideViewModel callbacks;
    public final int changedBits;

    public ForwardingComposable(com.ramcosta.composedestinations.navigation.DestinationsNavigator consentNavigator, SizeGuideViewModel sizeGuideViewModel, int i, int i2) {
        this.mode = i2;
        this.model = consentNavigator;
        this.callbacks = sizeGuideViewModel;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int iIntValue = ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Both branches OR the stored changed bits with 1 before
                // RecomposeFlags.updateChangedFlags; for example, changedBits 6 becomes 7.
                SizeGuideSections.sizeGuideSummary(this.model, this.callbacks, (Composer) obj, RecomposeFlags.updateChangedFlags(this.changedBits | 1));
                break;
            default:
                StringResources.sizeGuideDetails(this.model, this.callbacks, (Composer) obj, RecomposeFlags.updateChangedFlags(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
