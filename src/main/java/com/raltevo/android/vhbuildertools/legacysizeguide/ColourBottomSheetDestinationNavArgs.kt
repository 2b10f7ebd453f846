/*
 * Holds the colour array written to and read from the colour sheet route.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

data class ColourBottomSheetDestinationNavArgs(
    val colours: Array<ProductDetails.Colour>
)
