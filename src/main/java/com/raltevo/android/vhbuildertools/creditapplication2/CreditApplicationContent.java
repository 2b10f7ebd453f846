/*
 * Composable body that hosts the credit application navigation graph on a given nav controller. If
 * Compose allows a skip, it skips. Otherwise it reads the shared graph from CreditGraphHolder and
 * passes it, the controller and a remembered CreditNavHost lambda to BindingAdapters.navHost.
 */
package com.raltevo.android.vhbuildertools.creditapplication2;

import com.raltevo.android.vhbuildertools.bindings.BindingAdapters;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.raltevo.android.vhbuildertools.creditgraph.CreditGraphHolder;
import com.raltevo.android.vhbuildertools.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.ramcosta.composedestinations.generated.credit.navgraphs.CreditApplicationGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditApplicationContent implements Function2 {
    public final NavController navController;

    public CreditApplicationContent(NavController navController) {
        super();
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl composerImpl;
        // The low two bits of the second argument are Compose change flags. A value of 2 means no
        // input changed, so when the composer is also skipping, the whole group is skipped. For
        // example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and always compose.
        if ((((Number) p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            CreditGraphHolder.INSTANCE.getClass();
            CreditApplicationGraph navGraph = CreditGraphHolder.graph;
            NavController navController = this.navController;
            // The same controller goes to the host and into the CreditNavHost lambda, so
            // destinations navigate on the controller the host drives. The lambda is remembered
            // under a fixed key, so recomposition reuses it instead of building a new one.
            BindingAdapters.navHost(navGraph, null, null, null, null, navController,
                    ComposableLambdaKt.rememberComposableLambda(-1603270723, new CreditNavHost(navController), composer),
                    null, composer, 1572864, 158);
        }
        return Unit.INSTANCE;
    }
}
