/*
 * Wraps a fragment as a function that passes each catalogue search response to
 * updateClearButtonVisibility; a non-ProductListFragment value throws when invoked, not when
 * constructed.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject

/** Bound reference to [ProductListFragment.updateClearButtonVisibility]. */
class UpdateClearButtonVisibilityFunction(private val fragment: Any?) : (CatalogueSearchResponseObject) -> Unit {
    override fun invoke(it: CatalogueSearchResponseObject) {
        (fragment as ProductListFragment).updateClearButtonVisibility(it)
    }
}
