/*
 * Plain holder of a sku, its sizes and whether back is shown.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SkuSizeData(
    val sku: Sku,
    val sizes: Array<String>,
    val showBack: Boolean,
)
