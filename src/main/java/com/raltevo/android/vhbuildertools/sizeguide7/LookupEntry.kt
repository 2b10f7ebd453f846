package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Named entry with the filter options it applies to.
 */
interface LookupEntry {
    val name: String
    val filterOptions: List<LookupCondition>
}
