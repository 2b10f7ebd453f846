package com.raltevo.android.vhbuildertools.plp

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ListItemTypeLambdaOperatorInvoke(
    private val items: List<Product>
) : (Int) -> Any? {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, although the element is discarded.
        items[index]
        return null
    }
}
