package com.raltevo.android.vhbuildertools.sizeguide

/**
 * Resolves the content type of the item at a given index.
 */
class ItemContentTypeLambda<T, R>(private val contentType: (T) -> R, private val items: List<T>) :
    Function1<Int, R> {
    /**
     * An index outside items throws, so the lazy list must use the same list for its item count.
     */
    override fun invoke(index: Int): R = contentType(items[index])
}
