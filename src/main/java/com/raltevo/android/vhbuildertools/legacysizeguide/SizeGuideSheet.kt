package com.raltevo.android.vhbuildertools.legacysizeguide

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.generated.pdp.navgraphs.SizeGuidesBottomSheetGraph
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.sizeguide5.SizeGuideRoute
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Body of the product page's size guide sheet: hosts the size guides graph from its loading screen
 * for the product's SKU and sizes (as sizeguide5/SizeGuideBottomSheet builds it). The guide's
 * "select a size" answer (true) goes to [actionHandler], so the sheet closes with it.
 */
@Composable
fun sizeGuideSheet(
    sku: Sku,
    sizes: Array<String>,
    zaldenexEnabled: Boolean,
    actionHandler: ResultBackNavigator<Boolean?>,
) {
    DestinationsNavHost(
        navGraph = SizeGuidesBottomSheetGraph,
        start = LoadingDestination(sku, sizes, zaldenexEnabled),
    ) {
        composable(SizeGuideDestination) {
            SizeGuideRoute(null, actionHandler)
        }
    }
}

