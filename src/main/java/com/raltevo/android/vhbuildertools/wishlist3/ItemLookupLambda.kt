package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Content type lookup for lazy list items: reads the item at the index and reports no content type.
 */
internal class ItemLookupLambda(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, though the item is unused.
        items[index]
        return null
    }
}
