/*
 * Restartable composable body for a size guide screen. A variant id picks which of two
 * StringResources render functions receives the navigator, the view model and the adjusted changed
 * flags.
 */
package com.raltevo.android.vhbuildertools.sizeguide5;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.ramcosta.composedestinations.navigation.DestinationsNavigator;
import com.raltevo.android.vhbuildertools.resources.StringResources;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    /**
     * A value of 0 selects renderPrimaryContent; any other value selects renderSecondaryContent.
     */
    public final int $r8$classId;
    public final DestinationsNavigator controller;
    /**
     * Changed flags from the first call. Before reuse, bit 1 is set and updateChangedFlags is
     * applied, so 4 becomes updateChangedFlags(5).
     */
    public final int changed;
    public final SizeGuideViewModel2 stateHolder;

    /**
     * The variant id comes last in the parameters but is stored first; callers must pass the
     * navigator, view model, flags and id in that order.
     */
    public ScreenContent(DestinationsNavigator consentNavigator, SizeGuideViewModel2 sizeGuideViewModel2, int changed, int classId) {
        this.$r8$classId = classId;
        this.controller = consentNavigator;
        this.stateHolder = sizeGuideViewModel2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$r8$classId) {
            case 0:
                StringResources.renderPrimaryContent(this.controller, this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                StringResources.renderSecondaryContent(this.controller, this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
