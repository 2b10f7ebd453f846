/*
 * Composable content that hosts the PdpGraph navigation graph with the given nav controller. It
 * passes the host a composable lambda that wraps PdpDestinationsContent bound to the fragment. It
 * is the innermost step of the chain PdpSheetLambda, then ScaffoldContent, then PdpGraphContent,
 * and the nav controller comes from ScaffoldContent.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

import com.ramcosta.composedestinations.DestinationsNavHostKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.ramcosta.composedestinations.generated.pdp.navgraphs.PdpGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PdpGraphContent implements Function2 {
    public final NavHostController navController;
    public final PdpFragment fragment;

    public PdpGraphContent(NavHostController navController, PdpFragment fragment) {
        this.navController = navController;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object flags) {
        Composer composer = (Composer) o;
        ComposerImpl skippingComposer;
        // The body is skipped only when the low two bits of flags equal 2 and the composer is
        // skipping. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags 3 or 7 always
        // runs the body.
        if ((((Number) flags).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal registry = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            PdpGraph pdpGraph = PdpGraph.INSTANCE;
            // The fixed key identifies this lambda's group, which lets Compose reuse the lambda
            // across recompositions instead of creating a new one.
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, 1393735862, true,
                    new PdpDestinationsContent(fragment));
            DestinationsNavHostKt.DestinationsNavHost(pdpGraph, null, null, null, null, navController, (Function3) content, null, composer, 1572864, 158);
        }
        return Unit.INSTANCE;
    }
}
