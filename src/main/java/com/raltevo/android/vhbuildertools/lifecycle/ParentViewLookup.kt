/*
 * Returns a view's parent when that parent is a View, otherwise null.
 */
package com.raltevo.android.vhbuildertools.lifecycle

import android.view.View

internal object ParentViewLookup : (View) -> View? {
    override fun invoke(currentView: View) = currentView.parent as? View
}
