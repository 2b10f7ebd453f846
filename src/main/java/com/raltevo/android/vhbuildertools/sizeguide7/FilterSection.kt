package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Named section (filter) of filter options.
 */
interface FilterSection {
    val id: String
    val name: String
    val options: List<FilterItem>
}
