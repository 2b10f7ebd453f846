/*
 * Gives the content type for a list position by passing items[index] to contentType.
 */
package com.raltevo.android.vhbuildertools.categories

import kotlin.jvm.internal.Lambda

class ContentTypeByIndex(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // p1 must be a Number; an index outside items throws IndexOutOfBoundsException.
        val index = (p1 as Number).toInt()
        return contentType.invoke(items[index])
    }
}
