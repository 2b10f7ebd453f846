/*
 * Iterates a graph's S entries by position and lets remove() delete the entry last returned by
 * next().
 */
package com.raltevo.android.vhbuildertools.navigation6

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.raltevo.android.vhbuildertools.collection.SparseArrays
import java.util.NoSuchElementException

private class NavDestinationIterator(
    private val graph: NavGraph
) : MutableIterator<NavDestination> {
    private var index = -1
    private var canRemove = false
    override fun hasNext(): Boolean {
        return index + 1 < graph.S.size()
    }
    override fun next(): NavDestination {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        canRemove = true
        // Pre-increment: from index -1 the first call reads position 0.
        return graph.S.valueAt(++index)
    }
    override fun remove() {
        if (!canRemove) {
            throw IllegalStateException(
                "You must call next() before you can remove an element"
            )
        }
        val nodes = graph.S
        nodes.valueAt(index).J = null
        val values = nodes.values
        // Deletes by writing the DELETED marker and setting garbage rather than shifting values; a
        // slot already marked is left alone.
        if (values[index] !== SparseArrays.DELETED) {
            values[index] = SparseArrays.DELETED
            nodes.garbage = true
        }
        // Steps back so the following next() reads this same position again.
        index--
        canRemove = false
    }
}
