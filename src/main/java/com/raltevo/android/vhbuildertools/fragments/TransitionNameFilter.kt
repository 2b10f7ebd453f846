/*
 * A predicate that keeps a map entry only when the view's transition name is one of the given
 * names.
 */
package com.raltevo.android.vhbuildertools.fragments

import android.view.View
import com.raltevo.android.vhbuildertools.views.ViewCompat

class TransitionNameFilter(private val names: Collection<String>) :
    (Map.Entry<String, View>) -> Boolean {

    /**
     * A view with no transition name never matches, because names holds only non-null strings.
     */
    override fun invoke(entry: Map.Entry<String, View>): Boolean =
        ViewCompat.Impl.getTransitionName(entry.value) in names
}
