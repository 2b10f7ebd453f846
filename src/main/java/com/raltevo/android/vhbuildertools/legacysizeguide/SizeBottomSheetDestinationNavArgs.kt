/*
 * Holds the three arguments that SizeBottomSheetDestination encodes into and decodes from its
 * route.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5

data class SizeBottomSheetDestinationNavArgs(
    val sku5: Sku5,
    val sizes: Array<ProductDetails.Size>,
    val zaldenexEnabled: Boolean
)
