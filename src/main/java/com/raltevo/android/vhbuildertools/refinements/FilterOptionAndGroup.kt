package com.raltevo.android.vhbuildertools.refinements

import com.raltevo.android.vhbuildertools.search.SearchServiceResponse

/**
 * Internal class for the Recycler View I used to contain the Refine Options
 * @property group the title of the Category the option belongs to
 * @property option the Refine Option - includes the name and whether it is selected or not
 *
 */
data class FilterOptionAndGroup(val group: String, val option: SearchServiceResponse.RefineOption)
