/*
 * Holds the single required groupName argument of the filter-list destination.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

public data class FilterListDestinationNavArgs(
    public val groupName: String
)
