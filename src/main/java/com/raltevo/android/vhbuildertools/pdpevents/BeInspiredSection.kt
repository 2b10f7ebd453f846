/*
 * Holds one inspiration carousel: its tab type, the products to show, and an optional item.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.core.compat.Product

class BeInspiredSection(
    val carouselType: InspirationTab,
    val products: List<Product>,
    val item: BeInspiredItem? = null
) {
    companion object
}
