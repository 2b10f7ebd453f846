package com.raltevo.android.vhbuildertools.filters

import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Options of one refine facet; a tapped option is passed with its facet to onOptionClicked.
 */
class RefineOptionsAdapter(
    val facet: SearchServiceResponse.Facet,
    val onOptionClicked: (SearchServiceResponse.Facet, SearchServiceResponse.RefineOption) -> Unit,
)
