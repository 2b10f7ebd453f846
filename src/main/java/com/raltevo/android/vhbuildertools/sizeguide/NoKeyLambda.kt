/*
 * Maps a list index to the content type of the item at that index.
 */
package com.raltevo.android.vhbuildertools.sizeguide

internal class ItemContentTypeLookup<T, R>(private val contentType: (T) -> R, private val items: List<T>) :
    Function1<Int, R> {
    override fun invoke(index: Int): R = contentType(items[index])
}
