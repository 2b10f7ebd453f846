package com.raltevo.android.vhbuildertools.poolingcontainer

import android.view.View
import android.view.ViewGroup

/** Tag id containing [PoolingContainerListenerHolder] instance */
@JvmField
val poolingContainerListenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

/** Tag id marking views that are pooling containers. */
@JvmField
val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

/**
 * Notifies the [PoolingContainerListenerHolder] of [view] and of every view below it,
 * parents before their children.
 */
public fun recycleViewTree(view: View) {
    // The explicit stack replaces recursion, so deep view trees cannot overflow the call stack,
    // and the lazy sequence visits each view as soon as it is popped.
    sequence<View> {
        val pending = ArrayDeque<View>()
        pending.addLast(view)
        while (pending.isNotEmpty()) {
            // Taking from the end makes this a stack, so each subtree is finished before its next
            // sibling starts.
            val current = pending.removeLast()
            yield(current)
            if (current is ViewGroup) {
                // Pushed in reverse so the first child is visited first.
                for (index in current.childCount - 1 downTo 0) {
                    pending.addLast(current.getChildAt(index))
                }
            }
        }
    }.forEach { v -> v.poolingContainerHolder.a() }
}

/**
 * Created on first access and stored under its tag, so later reads of the same view return the
 * same holder instead of a fresh one.
 */
val View.poolingContainerHolder: PoolingContainerListenerHolder
    get() = getTag(poolingContainerListenerHolderTag) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also { setTag(poolingContainerListenerHolderTag, it) }
