/*
 * Composable body that renders BottomSheetHost.Content with a null first argument.
 * SizeGuideComposables wraps it as firstContent, which SizeGuideSecondContentLambda places inside
 * BottomSheetHost.Container.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeGuideFirstContentLambda implements Function2 {
    public static final SizeGuideFirstContentLambda INSTANCE = new SizeGuideFirstContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips when the low two changed bits are 2 and the composer may skip, leaving the
        // existing sheet content in place.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            BottomSheetHost.Content(null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
