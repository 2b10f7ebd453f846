/*
 * Composable body that places SizeGuideComposables.firstContent inside BottomSheetHost.Container.
 * It skips when the changed bits are 2 and the composer may skip.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeGuideSecondContentLambda implements Function2 {
    public static final SizeGuideSecondContentLambda INSTANCE = new SizeGuideSecondContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // SizeGuideComposables assigns firstContent before it builds secondContent around this
            // lambda, so the field is already set whenever this body runs through secondContent.
            BottomSheetHost.Container(SizeGuideComposables.firstContent, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
