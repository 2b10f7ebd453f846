package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.refinements.RefinementFilterAdapter

/**
 * Keeps the product list's refine sheet state between searches: the facet list adapter and the
 * latest sort options, which the sort sheet (PlpClickListener case 1) is built from.
 */
class ProductRefineHolder {
    var refineAdapter: RefinementFilterAdapter? = null
    var sortOptions: List<CatalogueSearchResponseObject.SortOptionObject> = emptyList()

    fun attachRefineAdapter(adapter: RefinementFilterAdapter) {
        refineAdapter = adapter
    }

    fun updateSortOptions(options: List<CatalogueSearchResponseObject.SortOptionObject>) {
        sortOptions = options
    }
}
