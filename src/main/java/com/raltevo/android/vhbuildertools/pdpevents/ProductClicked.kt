/*
 * Screen event for a product click, with its display title.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductClicked(
    val product: Product,
    val title: String
): PdpEvent()
