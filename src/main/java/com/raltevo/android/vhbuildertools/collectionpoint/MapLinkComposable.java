/*
 * Renders a single text label, read from a string resource and drawn in the theme's link colour
 * with strong weight. It captures no state, so one shared INSTANCE serves every caller.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import com.raltevo.android.vhbuildertools.font.TextWeight;
import com.raltevo.android.vhbuildertools.material.TextLabels;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import com.raltevo.android.vhbuildertools.result.StringRes;
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.unit.Dimension;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapLinkComposable implements Function2 {
    public static final MapLinkComposable INSTANCE = new MapLinkComposable();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the change flags equal 2 and the composer reports it may skip,
        // the whole group is skipped and nothing is drawn. For example, a flags value of 6 has low
        // bits 2 and can skip, while 7 has low bits 3 and always renders.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal localKey = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        String label = StringResources_androidKt.stringResource(StringRes.open_in_google_maps, composer, 0);
        long linkColor = ThemeColors.linkColor;
        TextWeight weight = TextWeight.STRONG;
        Modifier modifier = Modifier.Companion;
        Dimension.Companion dimensionCompanion = Dimension.Companion;
        // Only the label, modifier, colour, weight and composer are set; the other arguments are
        // left as zeros and nulls, and the trailing integers are passed through as given.
        TextLabels.text(label, androidx.compose.foundation.layout.b.o(modifier, 12, 8), 0L, linkColor, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196656, 0, 131028);
        return Unit.INSTANCE;
    }
}
