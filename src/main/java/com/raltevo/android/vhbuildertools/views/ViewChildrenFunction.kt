/*
 * Supplies child iterators for view traversal: WidgetChildren's iterator for a ViewGroup,
 * otherwise null.
 */
package com.raltevo.android.vhbuildertools.views

import android.view.View
import android.view.ViewGroup

internal object ViewChildrenFunction : (Any) -> Iterator<Any>? {
    override fun invoke(value: Any): Iterator<Any>? {
        // A value that is not a View throws ClassCastException.
        return ((value as View) as? ViewGroup)?.let { WidgetChildren(it).iterator() }
    }
}
