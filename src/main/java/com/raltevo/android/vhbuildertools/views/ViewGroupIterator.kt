/*
 * Walks a ViewGroup's children by index and can remove the child last returned.
 */
package com.raltevo.android.vhbuildertools.views

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(
    private val group: ViewGroup
) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // After next returned child 2, index is 3; removing child 2 leaves index pointing at its
        // successor.
        group.removeViewAt(--index)
    }
}
