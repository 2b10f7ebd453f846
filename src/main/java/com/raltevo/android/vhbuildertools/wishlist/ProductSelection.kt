/*
 * Holds a chosen product together with one of its variants and the sku identifying that choice.
 */
package com.raltevo.android.vhbuildertools.wishlist

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.utils.Sku

class ProductSelection(
    val sku: Sku,
    val product: ProductDetailsObject,
    val variant: ProductDetailsObject.ProductVariant
)
