package com.raltevo.android.vhbuildertools.collectionpoint

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint

/**
 * Content type lookup for the lazy list items: reads the item at the index and yields null.
 */
class CollectionItemAccessor(private val items: List<CollectionPoint?>) : (Int) -> Any? {
    /**
     * Indexing still throws for an out-of-range index before the null result is returned.
     */
    override fun invoke(index: Int): Any? {
        // The read result is discarded; every item gets the same null content type.
        items[index]
        return null
    }
}
