/*
 * Maps a list position to contentType applied to the item there; an out-of-range index throws.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Lambda<Any?>(1), Function1<Int, Any?> {

    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
