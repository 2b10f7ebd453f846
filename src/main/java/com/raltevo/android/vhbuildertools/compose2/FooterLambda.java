/*
 * Composable body for footerContent: it renders ComposableSingletons.headerContent through
 * BottomSheetHost.render, passing the current composer.
 */
package com.raltevo.android.vhbuildertools.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sheets.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {

    public static final FooterLambda INSTANCE = new FooterLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the second argument equal 2 and the composer reports it is
        // skipping, the whole group is skipped and nothing is rendered.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            BottomSheetHost.render(ComposableSingletons.headerContent, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
