/*
 * Compose content callback that hosts the PLP navigation graph. It builds or reuses a
 * PlpGraphDestinations builder for the captured SearchViewModel and passes it, with the captured
 * NavHostController, to DestinationsNavHost. It skips like the other lambdas when the low two bits
 * of the changed value equal 2 and the composer is skipping.
 */
package com.raltevo.android.vhbuildertools.plp;

import com.raltevo.android.vhbuildertools.callbacks.PlpGraphDestinations;
import androidx.navigation.NavHostController;
import com.ramcosta.composedestinations.DestinationsNavHostKt;
import com.ramcosta.composedestinations.generated.plp.navgraphs.PlpGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlpGraphContent implements Function2 {
    public final NavHostController navController;
    public final SearchViewModel viewModel;

    public PlpGraphContent(NavHostController navController, SearchViewModel viewModel) {
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int changedBits = ((Number) obj).intValue();
        // The composer is cast to ComposerImpl here and below, so any other Composer
        // implementation fails with ClassCastException.
        if ((changedBits & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer2).getSkipping()) {
            androidx.compose.runtime.ProvidableCompositionLocal unusedValue = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            PlpGraph plpGraph = PlpGraph.INSTANCE;
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer2;
            // The replace group brackets only the remembered builder, and it is closed by
            // endReplaceGroup before DestinationsNavHost runs so that groups stay balanced.
            composerImpl.startReplaceGroup(-91240954);
            SearchViewModel viewModel = this.viewModel;
            // changedInstance compares this view model with the instance recorded at the previous
            // composition, so a different SearchViewModel forces a new builder that captures it.
            boolean changed = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            if (!changed) {
                androidx.compose.runtime.Composer.Companion.getClass();
            }
            // On first composition the slot still holds the Empty sentinel, which also triggers
            // creation.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // PlpGraphDestinations registers the graph destinations. The new instance is stored in the slot
                // so later recompositions reuse it.
                remembered = new PlpGraphDestinations(viewModel);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composerImpl.endReplaceGroup();
            DestinationsNavHostKt.DestinationsNavHost(plpGraph, null, null, null, null, this.navController, null, function1, composerImpl, 0, 94);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
