/*
 * Compose content lambda for a loaded size-guide state: invoke receives the composer and a change
 * mask, skips when allowed, and otherwise calls FilterTableUi.FilterAndTableList with the state's
 * display filters, its mapped tables and a remembered content lambda.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.credit.MapStyleFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer.Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final LoadedSizeGuideUiState state;

    public ListContentLambda(LoadedSizeGuideUiState loadedSizeGuideUiState) {
        this.state = loadedSizeGuideUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For a mask such as 6, 6 & 3 is 2; if the composer also reports skipping, the group is
        // skipped and the call returns at once without running FilterAndTableList.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ProvidableCompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group around the remember slot must close at endReplaceGroup before
        // FilterAndTableList runs, so the slot keeps a stable position across recompositions.
        composerImpl.startReplaceGroup(2035494994);
        // Reuse the remembered content lambda, creating it on first composition
        Object rememberedValue = composerImpl.rememberedValue();
        Composer.Companion.getClass();
        // The remembered value is compared by identity with the Empty sentinel, so a stored
        // MapStyleFunction is never replaced on later passes.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MapStyleFunction(18);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        Function2 content = (Function2) rememberedValue;
        composerImpl.endReplaceGroup();
        FilterTableUi.FilterAndTableList(this.state.displayFilters, this.state.mappedTables, content, composerImpl, 384);
        return Unit.INSTANCE;
    }
}
