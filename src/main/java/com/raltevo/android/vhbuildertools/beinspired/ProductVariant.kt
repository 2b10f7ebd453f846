/*
 * Open holder of a variant's colour, size and Sku7, extendable by subclasses.
 */
package com.raltevo.android.vhbuildertools.beinspired

import uk.co.ralvavio.nbrownapp.utils.Sku7

open class ProductVariant(
    val colour: String,
    val size: String,
    val sku7: Sku7,
)
