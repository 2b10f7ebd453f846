package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.productlist2.ProductListFragment
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Applies a refinement option chosen in the PLP's facet list to the list's view model.
 */
class FacetOptionSelection(@JvmField val target: ProductListFragment) :
    (String, SearchServiceResponse.RefineOption) -> Unit {

    override fun invoke(groupTitle: String, option: SearchServiceResponse.RefineOption) {
        target.viewModel.selectOption(groupTitle, option)
    }
}
