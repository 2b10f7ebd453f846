package com.raltevo.android.vhbuildertools.views

/**
 * An iterator that recursively traverses a hierarchical data structure.
 *
 * @param iterator The initial iterator for the top-level items.
 * @param childrenOf A function to obtain an iterator of child items for a given parent item.
 */
internal class RecursiveIterator(
    iterator: Iterator<Any>,
    private val childrenOf: (Any) -> Iterator<Any>?,
) : Iterator<Any> {

    private var current = iterator
    private val pending = ArrayList<Iterator<Any>>()

    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    /**
     * Pre-order, depth-first: a parent is returned before any of its children.
     */
    override fun next(): Any {
        val next = current.next()
        val children = childrenOf(next)
        // An empty child iterator counts as no children, so it is never pushed as current.
        if (children != null && children.hasNext()) {
            pending.add(current)
            current = children
        } else {
            // Climb back through finished levels so hasNext only needs to check current.
            while (!current.hasNext() && pending.isNotEmpty()) {
                current = pending.last()
                pending.removeLast()
            }
        }
        return next
    }
}
