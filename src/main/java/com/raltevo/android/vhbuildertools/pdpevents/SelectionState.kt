/*
 * Immutable snapshot of the page's selection: the chosen SKU and colour, either of which may be
 * null, the saved and adding-to-bag flags, and the SKUs with pending wishlist work.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class SelectionState(
    val selectedSku: Sku7?,
    val selectedColour: ProductDetails.Colour?,
    val isSaved: Boolean,
    val skusProcessingWishlist: List<Sku5>,
    val isRecommendEnabled: Boolean,
    val isAddingToBag: Boolean
)
