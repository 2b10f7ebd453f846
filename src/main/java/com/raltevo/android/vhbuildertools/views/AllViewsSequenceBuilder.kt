/*
 * Builds a lazy sequence of views that starts with the given view itself.
 */
package com.raltevo.android.vhbuildertools.views

import android.view.View
import android.view.ViewGroup

internal class AllViewsSequenceBuilder(private val view: View) {

    fun build(): Sequence<View> {
        return sequence {
            yield(view)
            // Only a ViewGroup adds more views, all taken from DescendantViews for that group.
            if (view is ViewGroup) {
                yieldAll(
                    DescendantViews(view)
                )
            }
        }
    }
}
