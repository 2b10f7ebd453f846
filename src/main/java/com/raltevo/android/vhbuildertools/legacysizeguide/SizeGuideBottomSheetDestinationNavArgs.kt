/*
 * Holds the SKU, the size strings and the flag carried by the size guide bottom sheet route.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

data class SizeGuideBottomSheetDestinationNavArgs(
    val sku: Sku,
    val sizes: Array<String>,
    val zaldenexEnabled: Boolean
)
