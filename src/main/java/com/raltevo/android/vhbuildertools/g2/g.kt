package com.raltevo.android.vhbuildertools.g2

import com.raltevo.android.vhbuildertools.c3.y2
import com.raltevo.android.vhbuildertools.c3.z2
import com.raltevo.android.vhbuildertools.compose4.q

/**
 * Traversal callback that ends a drag session: it walks the subtree of each own target and
 * clears both targets of every attached node.
 */
class g(
    private val event: b
) : (z2) -> y2 {
    override fun invoke(child: z2): y2 {
        child as e
        return if (!child.I.U) {
            y2.SkipSubtreeAndContinueTraversal
        } else {
            val target = child.Y
            if (target != null) {
                val targetNode = target as e
                val internalCallback = g(event)
                // The same callback visits the own target first, and its descendants only if it
                // allows continuing.
                if (internalCallback(targetNode) == y2.ContinueTraversal) {
                    q.K(targetNode, internalCallback)
                }
            }
            // Cleared after the subtree walk, so the next session starts with no own target, as
            // [f] requires.
            child.Y = null
            child.X = null
            y2.ContinueTraversal
        }
    }
}
