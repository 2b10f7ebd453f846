/*
 * Deep-link result naming a product by its parsed Sku.
 */
package com.raltevo.android.vhbuildertools.state

import uk.co.ralvavio.nbrownapp.utils.Sku

class ProductDestination(val sku: Sku) : DeepLinkDestination()
