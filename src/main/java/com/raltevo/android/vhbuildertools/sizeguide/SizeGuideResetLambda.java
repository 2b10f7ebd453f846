/*
 * Composable body that renders FilterTableUi.LoadingTable. It skips when the changed bits are 2
 * and the composer allows skipping. SizeGuidePreviewComposables wraps the shared INSTANCE in a
 * ComposableLambda.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeGuideResetLambda implements Function2 {
    public static final SizeGuideResetLambda INSTANCE = new SizeGuideResetLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The changed mask passed to LoadingTable is 0 rather than the incoming value.
            FilterTableUi.LoadingTable(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
