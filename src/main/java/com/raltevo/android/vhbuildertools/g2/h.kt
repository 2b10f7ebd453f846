package com.raltevo.android.vhbuildertools.g2

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener
import com.raltevo.android.vhbuildertools.c3.p
import com.raltevo.android.vhbuildertools.c3.y2
import com.raltevo.android.vhbuildertools.c3.z2
import kotlin.jvm.internal.Ref

/**
 * Traversal callback that stops at the first registered node containing the event's position
 * and stores it in [match].
 */
class h(
    private val match: Ref.ObjectRef<z2?>,
    private val owner: e,
    private val event: b
) : (z2) -> y2 {
    override fun invoke(child: z2): y2 {
        val node = child as e
        // Only nodes registered at session start are tested against the position.
        if ((p.g(owner).dragAndDropManager as DragAndDropModifierOnDragListener).c.contains(node)) {
            if (i.a(node, com.raltevo.android.vhbuildertools.h3.d.l(event.a.x, event.a.y))) {
                match.element = child
                // Stopping here makes the first containing node in traversal order the result.
                return y2.CancelTraversal
            }
        }
        return y2.ContinueTraversal
    }
}
