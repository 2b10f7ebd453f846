package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Navigation args for the non-compose size guide bottom sheet destination.
 *
 * @property sku The product sku
 * @property sizes The sizes to be displayed
 */
data class NonComposeSizeGuideBottomSheetDestinationNavArgs(
    val sku: Sku,
    val sizes: Array<String>,
    val zaldenexEnabled: Boolean,
)
