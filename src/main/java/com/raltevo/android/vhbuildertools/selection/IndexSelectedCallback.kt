package com.raltevo.android.vhbuildertools.selection

/**
 * Called with the index of the selected item.
 */
fun interface IndexSelectedCallback {
    fun invoke(index: Int)
}
