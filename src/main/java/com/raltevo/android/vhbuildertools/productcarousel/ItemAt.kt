package com.raltevo.android.vhbuildertools.productcarousel

import uk.co.ralvavio.nbrownapp.core.compat.Product

// Content type for the carousel's lazy items: looks the item up and reports no specific type.
class ItemAt(private val items: List<Product>) : Function1<Int, Any?> {
    /**
     * The lookup makes an out-of-range index throw; the result is ignored and null returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
