/*
 * Preview body that turns a single PreviewFilterTable into summary rows and shows them in
 * FilterAndTableList with no filters. Each table goes through FilterUtils.toSummaryRow with an
 * empty second list. The row count therefore equals the table count, which is one here.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import com.raltevo.android.vhbuildertools.credit.MapStyleFunction;
import com.raltevo.android.vhbuildertools.preview.PreviewFilterTable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class SizeGuideNestedListLambda implements Function2 {
    public static final SizeGuideNestedListLambda INSTANCE = new SizeGuideNestedListLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the changed bits are 2 and the composer may skip, the table list and rows are not
        // rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            Iterable tables = (Iterable) CollectionsKt.listOf(new PreviewFilterTable());
            // The capacity argument is derived from tables. The loop then adds one row per table,
            // in iteration order.
            ArrayList nestedSummaries = new ArrayList<>(CollectionsKt.j(tables));
            for (FilterTable table : (Iterable<FilterTable>) tables) {
                nestedSummaries.add(FilterUtils.toSummaryRow(table, CollectionsKt.emptyList()));
            }
            // An empty filter list is passed, so FilterAndTableList receives rows but nothing in
            // its filter argument.
            List emptyFilters = CollectionsKt.emptyList();
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceGroup(-862471743);
            Object objRememberedValue = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                // MapStyleFunction(16) is created only on first composition, when the remembered
                // slot holds the Empty sentinel, and is reused afterwards.
                objRememberedValue = new MapStyleFunction(16);
                composerImpl2.updateRememberedValue(objRememberedValue);
            }
            Function2 function = (Function2) objRememberedValue;
            composerImpl2.endReplaceGroup();
            FilterTableUi.FilterAndTableList(emptyFilters, nestedSummaries, function, composerImpl2, 390);
            CompositionLocal compositionLocal2 = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        }
        return Unit.INSTANCE;
    }
}
