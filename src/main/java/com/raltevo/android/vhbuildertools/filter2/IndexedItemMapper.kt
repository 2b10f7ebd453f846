/*
 * Maps a list index to the content type of the item there.
 */
package com.raltevo.android.vhbuildertools.filter2

class IndexedItemMapper<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
