/*
 * Draws one fixed preview of the credit-complete content for an ASSUMED_PASS status. When Compose
 * calls invoke with a composer and a change mask, it builds a hard-coded
 * CreditApplicationCompleteUiState, fetches or creates one remembered callback and passes both to
 * CreditCompleteContent.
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

public final class AssumedPassCard implements Function2 {
    /**
     * Single shared stateless instance; PassInfoComposables wraps it in a ComposableLambda.
     */
    public static final AssumedPassCard Instance = new AssumedPassCard();
    public AssumedPassCard() {
    }

    @Override
    public final Object invoke(Object composerInstance, Object changed) {
        Composer composer = (Composer) composerInstance;
        // The low two bits of the mask equal 2 when no input changed; the group is skipped only if
        // the composer also allows skipping, otherwise the body runs as usual.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        CreditApplicationCompleteUiState creditApplicationCompleteUiState = new CreditApplicationCompleteUiState(CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS, "£400*", "34.9", "Example Brand C", true);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(522532188);
        // The first composition finds the Empty sentinel and stores a new NavArgumentBuilder;
        // later recompositions get that same object back, so CreditCompleteContent receives a
        // stable callback.
        Object obj = composerImpl2.rememberedValue();
        Composer.Companion.getClass();
        if (obj == Composer.Companion.getEmpty()) {
            obj = new NavArgumentBuilder(9);
            composerImpl2.updateRememberedValue(obj);
        }
        composerImpl2.endReplaceableGroup();
        CreditCompleteComponents.CreditCompleteContent(creditApplicationCompleteUiState, (Function1) obj, composerImpl2, 48);
        return Unit.INSTANCE;
    }
}
