/*
 * Callback that works through two index-paired lists held by `outer`: layout nodes `d` with keys
 * `e`, and nodes `b` with keys `c`. It first sets `outer.f` to false. For each entry whose node
 * has `U` set (for a layout node, its `g0.e` head), it passes the node, its key and a shared set
 * to `f.b`. It calls `i()` on each list pair, then calls `N0()` on each node in the set.
 */
package com.raltevo.android.vhbuildertools.b3

import com.raltevo.android.vhbuildertools.c3.j0
import com.raltevo.android.vhbuildertools.d2.o
import java.util.HashSet

class e(private val outer: f) : () -> Unit {
    override fun invoke() {
        outer.f = false

        // Because this is a HashSet, a node collected for several keys gets `N0()` only once.
        val nodesToUpdate = HashSet<com.raltevo.android.vhbuildertools.c3.f>()

        // Entries registered through layout nodes: use the head node of each layout node.
        val layoutNodes = outer.d
        val layoutNodeCount = layoutNodes.K

        val layoutNodeKeys = outer.e

        // This check guards the do-while, which would otherwise read index 0 of an empty list.
        if (layoutNodeCount > 0) {
            val content = layoutNodes.I
            var i = 0
            do {
                val layoutNode = content[i] as j0
                val key = layoutNodeKeys.I[i] as c
                val head: o = layoutNode.g0.e
                if (head.U) {
                    f.b(head, key, nodesToUpdate)
                }
            } while (++i < layoutNodeCount)
        }

        layoutNodes.i()
        layoutNodeKeys.i()

        // Entries registered directly through nodes.
        val nodes = outer.b
        val nodeCount = nodes.K

        val nodeKeys = outer.c

        if (nodeCount > 0) {
            val content = nodes.I
            var i = 0
            do {
                val node: o = content[i] as com.raltevo.android.vhbuildertools.c3.f
                val key = nodeKeys.I[i] as c
                if (node.U) {
                    f.b(node, key, nodesToUpdate)
                }
            } while (++i < nodeCount)
        }

        nodes.i()
        nodeKeys.i()

        for (node in nodesToUpdate) {
            node.N0()
        }
    }
}
