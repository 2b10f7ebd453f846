/*
 * Returns column-scoped bottom-sheet content that runs the address bottom-sheet navigation graph
 * on the supplied engine and controller. The selection callback and starting query reach the
 * graph's destinations through a manual composable-calls builder.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.credit.LambdaDispatcher
import com.raltevo.android.vhbuildertools.navgraphs.CreditGraphHolder
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.credit.navgraphs.AddressBottomSheetGraph
import com.ramcosta.composedestinations.spec.NavHostEngine

internal fun addressBottomSheetContent(
    sheetState: NavHostEngine,
    navController: NavHostController,
    onSelect: Consumer,
    initialQuery: String
): @Composable ColumnScope.() -> Unit = {
    val addressBottomSheetGraph: AddressBottomSheetGraph = CreditGraphHolder.addressBottomSheet
    // Hosts the address destinations inside the bottom sheet
    DestinationsNavHost(
        navGraph = addressBottomSheetGraph,
        engine = sheetState,
        navController = navController,
        manualComposableCallsBuilder = remember(onSelect, initialQuery) {
            LambdaDispatcher(3, onSelect, initialQuery)
        }
    )
}
