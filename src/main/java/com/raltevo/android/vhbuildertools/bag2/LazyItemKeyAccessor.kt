package com.raltevo.android.vhbuildertools.bag2

import uk.co.ralvavio.nbrownapp.core.compat.Product

// Content type of each LazyRow item: the item is looked up, but no type is given.
@Suppress("UNCHECKED_CAST")
class LazyItemKeyAccessor(val items: List<Product>) : (Int) -> Any? {
    /**
     * The lookup still throws for an index outside items, but every item shares the null content
     * type.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
