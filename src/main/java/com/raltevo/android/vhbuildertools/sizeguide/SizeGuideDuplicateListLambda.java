/*
 * Preview body that feeds FilterAndTableList the display filters from the preview guide, but with
 * every mapped table listed twice. The list therefore holds twice as many table entries as the
 * loaded state.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.credit.MapStyleFunction;
import com.raltevo.android.vhbuildertools.preview.PreviewSizeGuide;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SizeGuideDuplicateListLambda implements Function2 {
    public static final SizeGuideDuplicateListLambda INSTANCE = new SizeGuideDuplicateListLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Converts the preview guide into a loaded state, which supplies both displayFilters
            // and mappedTables.
            LoadedSizeGuideUiState loaded = FilterUtils.toFilterState(new PreviewSizeGuide(1));
            ArrayList mappedTables = loaded.mappedTables;
            // plus concatenates the list with itself into a new list and keeps the order; for
            // example, tables A, B, C become A, B, C, A, B, C, and an empty list stays empty.
            List duplicated = CollectionsKt.plus(mappedTables, mappedTables);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            // The remembered MapStyleFunction(17) is created only when the slot still holds the
            // Empty sentinel, so recompositions reuse one instance.
            composerImpl2.startReplaceGroup(645092674);
            Object objRememberedValue = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new MapStyleFunction(17);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function2 function = (Function2) objRememberedValue;
            composerImpl2.endReplaceGroup();
            FilterTableUi.FilterAndTableList(loaded.displayFilters, duplicated, function, composerImpl2, 384);
        }
        return Unit.INSTANCE;
    }
}
