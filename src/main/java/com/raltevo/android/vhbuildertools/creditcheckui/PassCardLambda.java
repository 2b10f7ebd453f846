/*
 * Composable body bound to one CreditApplicationCompleteUiState that renders only its credit brand
 * name through FlowChunks.BrandNameText, following the same skip check as the other bodies.
 */
package com.raltevo.android.vhbuildertools.creditcheckui;

import com.raltevo.android.vhbuildertools.components.FlowChunks;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PassCardLambda implements Function2 {
    /**
     * Set once in the constructor; each non-skipped invoke reads creditBrandName from it at that
     * moment.
     */
    public final CreditApplicationCompleteUiState card;
    public PassCardLambda(CreditApplicationCompleteUiState card) {
        this.card = card;
    }

    @Override
    public final Object invoke(Object composerInstance, Object changed) {
        Composer composer = (Composer) composerInstance;
        // If the low two mask bits equal 2 and the composer is skipping, the brand text from the
        // last composition is kept and nothing is read from card.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        FlowChunks.BrandNameText(card.creditBrandName, null, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
