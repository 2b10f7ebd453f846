/*
 * Draws the debug screen header. invoke resolves the debug_utils string through the composer and
 * passes it, with the stored back callback, to FlowChunks.render.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.components.FlowChunks;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationHeader implements Function2 {
    /**
     * Back callback, passed as the third argument of FlowChunks.render.
     */
    public final Function0 onBack;

    public NavigationHeader(Function0<Unit> onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Skips only if changedFlags & 3 is 2 and the composer is skipping. Flags 3 give 3 & 3 =
        // 3, so the header is always redrawn for them.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            int nav = AppStrings.debug_utils;
            FlowChunks.render(androidx.compose.ui.res.StringResources_androidKt.stringResource(nav, composer, 0), null, this.onBack, null, composer, 0, 10);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
