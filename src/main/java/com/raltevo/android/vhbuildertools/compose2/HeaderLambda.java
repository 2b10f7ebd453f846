/*
 * Composable body for headerContent: it shows Assets.headerImage through BindingAdapters.show,
 * unless the composer lets the group be skipped.
 */
package com.raltevo.android.vhbuildertools.compose2;

import com.raltevo.android.vhbuildertools.assets.Assets;
import com.raltevo.android.vhbuildertools.binding.BindingAdapters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {

    public static final HeaderLambda INSTANCE = new HeaderLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips only when the low two bits of the second argument equal 2 and the composer is
        // skipping; any other flag value renders.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Passes the image with seven null arguments, the composer and the integers 0 and 254.
            BindingAdapters.show(Assets.headerImage, null, null, null, null, null, null, null, composer, 0, 254);
        }
        return Unit.INSTANCE;
    }
}
