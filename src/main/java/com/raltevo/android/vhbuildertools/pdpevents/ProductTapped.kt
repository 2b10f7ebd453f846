/*
 * Screen event for a product tap; position is accepted but discarded.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductTapped(
    val product: Product,

    // Not stored
    position: Int
): PdpEvent()
