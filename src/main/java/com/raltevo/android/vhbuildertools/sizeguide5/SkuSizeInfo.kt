/*
 * Same three fields as SkuSizeData, and as a plain class, its equality is by reference.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SkuSizeInfo(
    val sku: Sku,
    val sizes: Array<String>,
    val showBack: Boolean,
)
