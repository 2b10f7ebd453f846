package com.raltevo.android.vhbuildertools.plp

import uk.co.ralvavio.nbrownapp.core.compat.Product

class ListItemKeyLambdaOperatorInvoke(
    private val items: List<Product>
) : (Int) -> Any? {
    // Every item shares the same (null) content type.
    override fun invoke(index: Int): Any? {
        // Indexing still throws IndexOutOfBoundsException for an index outside the list, even
        // though the value is unused.
        items[index]
        return null
    }
}
