/*
 * Outermost composable of the chain. It places a ScaffoldContent lambda bound to the fragment
 * inside BottomSheetHost.Content, and it does nothing when the skip rule applies.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sheethost.BottomSheetHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdpSheetLambda implements Function2 {
    public final PdpFragment fragment;

    public PdpSheetLambda(PdpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        ComposerImpl skippingComposer;
        // When the low bits of flags are 2 and the composer is skipping, the group ends without
        // calling BottomSheetHost.
        if ((((Number) flags).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal registry = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            BottomSheetHost.Content((Function2) ComposableLambdaKt.composableLambda(composer, 1442062911, true,
                    new ScaffoldContent(fragment)), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
