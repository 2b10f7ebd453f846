package com.raltevo.android.vhbuildertools.bag2

import uk.co.ralvavio.nbrownapp.core.compat.Product

/**
 * Per-index content-type lookup; indexing the list throws for an index out of range, even though
 * null is returned.
 */
class ItemIndexLambda(private val items: List<Product>) : Function1<Int, Any?> {
    // Reads the item at the index; the content type is always null.
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
