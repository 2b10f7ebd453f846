package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Filter id and option id pair.
 */
interface LookupCondition {
    val filterId: String
    val optionId: String
}
