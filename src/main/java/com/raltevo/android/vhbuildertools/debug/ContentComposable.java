/*
 * Composable body stored in ComposableSingletons.contentLambda. On each composition that is not
 * skipped, it hands sheetLambda to BottomSheetHost.show, so SheetComposable's content is what that
 * call receives.
 */
package com.raltevo.android.vhbuildertools.debug;

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    /**
     * The class keeps no state, so one shared instance serves every composition.
     */
    public static final ContentComposable INSTANCE = new ContentComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // Calls skipToGroupEnd instead when changedFlags & 3 equals 2 and the composer allows
        // skipping.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ProvidableCompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            ComposableSingletons.INSTANCE.getClass();
            BottomSheetHost.show(ComposableSingletons.sheetLambda, composer, 6);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
