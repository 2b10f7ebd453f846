package com.raltevo.android.vhbuildertools.g2

import com.raltevo.android.vhbuildertools.c3.z2
import com.raltevo.android.vhbuildertools.ui3.o
import com.raltevo.android.vhbuildertools.compose4.q
import kotlin.jvm.internal.Ref

/**
 * A modifier node that passes drag and drop events to its own target ([Y]) and to the
 * descendant node last found under the pointer ([X]).
 */
class e(
    @JvmField val V: (b) -> d?
) : z2, o(), d {

    @JvmField
    val W = a.a_2

    @JvmField
    var Y: d? = null

    @JvmField
    var X: d? = null

    /**
     * Delivers a drop to the child under the pointer, or else to the own target.
     */
    fun L0(event: b): Boolean {
        // For drops the child under the pointer comes first; with neither target the drop is not
        // accepted.
        return X?.let { target ->
            (target as e).L0(event)
        } ?: Y?.let { target ->
            (target as e).L0(event)
        } ?: false
    }

    /**
     * Delivers an entered event to the own target, or else to the child under the pointer.
     */
    fun M0(event: b) {
        Y?.let { target ->
            (target as e).M0(event)
        } ?: X?.let { target ->
            (target as e).M0(event)
        }
    }

    /**
     * Delivers an exited event to the own target and to the child under the pointer, then
     * forgets that child.
     */
    fun N0(event: b) {
        // Exited goes to both targets, unlike entered and ended, which reach only one.
        Y?.let { target ->
            (target as e).N0(event)
        }
        X?.let { target ->
            (target as e).N0(event)
        }
        // With no child remembered, the next move treats any hit as an entry.
        X = null
    }

    /**
     * Called as the pointer moves.
     *  - Entering a child: the child gets [M0] and [O0], the own target gets [N0]
     *  - Leaving all children: the own target gets [M0] and [O0], the previous child gets [N0]
     *  - Moving to another child: the new child gets [M0] and [O0], the previous child gets [N0]
     *  - Otherwise the current child, or else the own target, gets [O0]
     */
    fun O0(event: b) {
        val previousHit = X
        val currentHit = previousHit?.let {
            // The previous child is kept while the pointer stays inside it, so the full descendant
            // search runs only after it was left or when none was set.
            if (i.a(previousHit, com.raltevo.android.vhbuildertools.h3.d.l(event.a.x, event.a.y))) {
                return@let previousHit
            }
            return@let null
        } ?: run { hitTestDescendants(event) as d? }
        if (currentHit != null && previousHit == null) {
            (currentHit as e).M0(event)
            // The new child gets entered before moved; the own target is exited after.
            currentHit.O0(event)
            (Y as e?)?.N0(event)
        } else if (currentHit == null && previousHit != null) {
            (Y as e?)?.let { target ->
                target.M0(event)
                target.O0(event)
            }
            (previousHit as e).N0(event)
        } else if (currentHit != previousHit) {
            (currentHit as e?)?.let { target ->
                target.M0(event)
                target.O0(event)
            }
            (previousHit as e?)?.N0(event)
        } else {
            (currentHit as e?)?.O0(event)
                ?: (Y as e?)?.O0(event)
        }
        // The hit, or null, is kept for comparison on the next move.
        X = currentHit
    }

    /**
     * Delivers the end of the session to the own target, or else to the child under the pointer.
     */
    fun P0(event: b) {
        Y?.let { target ->
            (target as e).P0(event)
        } ?: X?.let { target ->
            (target as e).P0(event)
        }
    }

    /**
     * Returns the first registered descendant that contains the event's position.
     */
    private fun hitTestDescendants(event: b): z2? {
        // When I.U is false no descendant is searched and there is no hit.
        if (!I.U) return null
        val match = Ref.ObjectRef<z2?>()
        // The walk stops at the first match, so an earlier registered descendant wins over a later
        // one that overlaps it.
        q.K(this, h(match, this, event))
        return match.element
    }

    /**
     * Clears both targets when the node is reset.
     */
    override fun E0() {
        Y = null
        X = null
    }

    /**
     * Every node of this class returns the same key.
     */
    override fun n(): Any = W

    companion object a {
        /**
         * Key returned by [n].
         */
        object a_2
    }
}
