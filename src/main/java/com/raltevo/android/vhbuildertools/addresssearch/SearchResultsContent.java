/*
 * Composable body for the search results screen. The results list and the selection callback are
 * handed to ItemListContent, which is wrapped in a composable lambda and rendered inside
 * GlaMasker. A separate icon button calls $onBack and draws the shared
 * AddressSearchComposables.iconContent as its icon.
 */
package com.raltevo.android.vhbuildertools.addresssearch;

import com.raltevo.android.tools.GlaMaskerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.scaffold.CardComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchResultsContent implements Function2 {
    public final Function0<Unit> $onBack;
    public final List<? extends SearchItem> $results;
    public final Function1<? super SearchItem, Unit> $onResultSelected;

    public SearchResultsContent(Function0<Unit> function0, List<? extends SearchItem> list, Function1<? super SearchItem, Unit> function1) {
        this.$onBack = function0;
        this.$results = list;
        this.$onResultSelected = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the list
        // and the button are not emitted again and the previous composition stands.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        // The lambda key and the ItemListContent instance are built again on each pass. The
        // current results and callback reach the list only through this constructor.
        GlaMaskerKt.GlaMasker(null, false, ComposableLambdaKt.composableLambda(696522138, new ItemListContent(this.$results, this.$onResultSelected), composer), composer, 384, 3);
        ComposableLambda iconContent = AddressSearchComposables.iconContent;
        // $onBack is passed straight through as the click handler, so the back action has no
        // wrapping or guard here.
        CardComponents.IconButton(this.$onBack, null, false, null, 0L, 0L, null, 0.0f, null, iconContent, composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
