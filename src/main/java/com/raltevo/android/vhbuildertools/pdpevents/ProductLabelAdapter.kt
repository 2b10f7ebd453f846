/*
 * Wraps a product callback into an event that carries the source. Kinds 0, 2 and 4 build
 * ProductEvent, while 1, 3 and any other value build ProductSelected. From kind 4 onward a null
 * source becomes an empty string.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductLabelAdapter(
    val kind: Int,
    val source: String?,
    val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->
                callback(ProductEvent(p1 as Product, source))
            1 ->
                callback(ProductSelected(p1 as Product, source))
            2 ->
                callback(ProductEvent(p1 as Product, source))
            3 ->
                callback(ProductSelected(p1 as Product, source))
            4 ->
                callback(ProductEvent(p1 as Product, source ?: ""))
            else ->
                callback(ProductSelected(p1 as Product, source ?: ""))
        }
    }
}
