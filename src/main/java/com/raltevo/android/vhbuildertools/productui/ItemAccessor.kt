package com.raltevo.android.vhbuildertools.productui

/**
 * Content type lookup for lazy list items: reads the item at the index and
 * reports no content type.
 */
internal class ItemAccessor(
    private val items: List<String>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read is kept so an out of range index throws here, as the list itself would.
        items[index]
        return null
        }
    }
