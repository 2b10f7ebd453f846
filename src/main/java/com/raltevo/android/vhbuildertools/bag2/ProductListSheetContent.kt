/*
 * Fills a bottom sheet with the PDP component list, forwarding each link action to
 * onProductSelected.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetScope
import com.raltevo.android.vhbuildertools.composables.LinkAction
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpComponents
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent

@Suppress("UNCHECKED_CAST")
class ProductListSheetContent(val products: List<PdpProductDetailsBottomSheetComponent>, val onProductSelected: (LinkAction) -> Unit) : @Composable BottomSheetScope.() -> Unit {

    @Composable
    override fun invoke(scope: BottomSheetScope) {
        // The BottomSheetScope receiver is not used; the products and the callback go to
        // PdpComponents as given.
        PdpComponents(products, onProductSelected)
    }
}
