package com.raltevo.android.vhbuildertools.g2

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener
import com.raltevo.android.vhbuildertools.c3.p
import com.raltevo.android.vhbuildertools.c3.y2
import com.raltevo.android.vhbuildertools.c3.z2
import kotlin.jvm.internal.Ref

/**
 * Traversal callback that creates the own target of each attached node at the start of a drag
 * session, registers nodes that got one and records in [handled] whether any node did.
 */
class f(
    private val startEvent: b,
    private val owner: e,
    private val handled: Ref.BooleanRef
) : (z2) -> y2 {
    override fun invoke(child: z2): y2 {
        child as e
        if (!child.U) {
            // An unattached node's whole subtree is left out of the session.
            return y2.SkipSubtreeAndContinueTraversal
        } else {
            // A leftover own target here breaks the rule in the comment below.
            if (child.Y != null) {
                // The own target is cleared when the previous session ends.
                com.raltevo.android.vhbuildertools.uz.d.F("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            }
            val target = child.V(startEvent)
            child.Y = target
            // Only nodes that accept the session are registered, so [h] tests only those.
            if (target != null) {
                (p.g(owner).dragAndDropManager as DragAndDropModifierOnDragListener).c.add(child)
            }
            // Stays true once any node has accepted.
            handled.element = handled.element || target != null
            return y2.ContinueTraversal
        }
    }
}
