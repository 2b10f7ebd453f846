package com.raltevo.android.vhbuildertools.sizeselection

// Maps an item index to the content type of the item at that index.
class IndexedItemMapper(
    private val contentType: (Any?) -> Any?,
    private val items: Array<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws when index lies outside items.
        return contentType.invoke(items[index])
    }
}
