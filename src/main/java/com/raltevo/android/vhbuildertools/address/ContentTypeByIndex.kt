package com.raltevo.android.vhbuildertools.address

import kotlin.jvm.internal.Lambda

/**
 * Calls the [contentType] lambda with the item at the given index.
 */
class ContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Index must be within items, otherwise the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
