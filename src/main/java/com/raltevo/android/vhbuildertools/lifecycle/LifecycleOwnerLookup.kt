/*
 * Reads the LifecycleOwner stored in a view's tag, giving null when that tag is missing or holds
 * another type.
 */
package com.raltevo.android.vhbuildertools.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.lifecycleruntime.R

internal object LifecycleOwnerLookup : (View) -> LifecycleOwner? {
    override fun invoke(viewParent: View) = viewParent.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
}
