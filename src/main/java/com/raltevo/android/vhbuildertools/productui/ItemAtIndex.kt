package com.raltevo.android.vhbuildertools.productui

/**
 * Adapts a list to an index-to-value function.
 */
class ItemAtIndex(
    private val items: List<*>
) : Function1<Int, Any?> {

    // Reads the item at the index; no value is produced for it
    override fun invoke(
        index: Int
    ): Any? {
        // An index outside the list throws here.
        items[index]
        return null
    }
}
