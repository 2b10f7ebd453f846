/*
 * A SizeGuideState case carrying a product sku, its sizes and the back-button flag.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SizeGuideLoaded(
    val sku: Sku,
    val sizes: Array<String>,
    val showBack: Boolean,
) :
    SizeGuideState()
