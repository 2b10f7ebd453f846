/*
 * Page event pairing a Product with a title string.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductSelected(val product: Product, val title: String) : PdpEvent()
