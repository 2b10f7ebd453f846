/*
 * Maps a list index to its item's content type through contentType.
 */
package com.raltevo.android.vhbuildertools.filter

internal class ItemLookupLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException.
        return  contentType(items[index])
    }

}
