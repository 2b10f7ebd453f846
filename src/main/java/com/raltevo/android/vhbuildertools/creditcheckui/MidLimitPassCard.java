/*
 * Draws a fixed credit-complete preview for a PASS status with a £200 limit and a final flag of
 * false. Each non-skipped invoke builds this state afresh, reuses the remembered callback kept in
 * the composer's slot table and hands both to CreditCompleteContent.
 */
package com.raltevo.android.vhbuildertools.creditcheckui;

import com.raltevo.android.vhbuildertools.categories.NavArgumentBuilder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse;

public final class MidLimitPassCard implements Function2 {
    /**
     * Shared instance, wrapped once by PassInfoComposables.
     */
    public static final MidLimitPassCard Instance = new MidLimitPassCard();
    public MidLimitPassCard() {
    }

    @Override
    public final Object invoke(Object composerInstance, Object changed) {
        Composer composer = (Composer) composerInstance;
        // Skipping requires both an unchanged mask (low two bits equal 2) and a composer that
        // reports it may skip; if either check fails, the preview is drawn again.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        CreditApplicationCompleteUiState creditApplicationCompleteUiState = new CreditApplicationCompleteUiState(CreditCheckResponse.CreditCheckStatus.PASS, "£200", "20.0", "Example Brand B", false);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(-985036677);
        // An Empty slot means this is the first composition, so a NavArgumentBuilder is created
        // and stored; otherwise the stored object is reused and the callback identity stays the
        // same.
        Object obj = composerImpl2.rememberedValue();
        Composer.Companion.getClass();
        if (obj == Composer.Companion.getEmpty()) {
            obj = new NavArgumentBuilder(8);
            composerImpl2.updateRememberedValue(obj);
        }
        composerImpl2.endReplaceableGroup();
        CreditCompleteComponents.CreditCompleteContent(creditApplicationCompleteUiState, (Function1) obj, composerImpl2, 48);
        return Unit.INSTANCE;
    }
}
