/*
 * Builds the product-details bottom sheet. It wires an add-to-bag callback from the surrounding
 * context and hands it, with the component list, to ProductDetailsBottomSheet.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.raltevo.android.vhbuildertools.bag.BagItemCallback
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetScope
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import dagger.hilt.android.internal.managers.ViewComponentManager
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.ProductDetailsBottomSheet
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent

/**
 * Bottom sheet content showing the product details components.
 */
class ProductDetailsSheetContent(val products: ArrayList<PdpProductDetailsBottomSheetComponent>,
    val onAction: Consumer) : @Composable BottomSheetScope.() -> Unit {

    @Composable
    override fun invoke(scope: BottomSheetScope) {
        val context = LocalContext.current
        // The composition's context must be a Hilt fragment context wrapper whose base context
        // implements ActionsCompat, or these casts throw. The application context is cast softly,
        // so app may be null.
        val host = (context as ViewComponentManager.FragmentContextWrapper).baseContext as ActionsCompat
        val app = context.applicationContext as? ActionsHost
        // remember keeps one BagItemCallback until context, app, onAction or host changes.
        val onAddToBag = remember(context, app, onAction, host) { BagItemCallback(1, context, app, onAction, host) }
        ProductDetailsBottomSheet(products, onAddToBag)
    }
}
