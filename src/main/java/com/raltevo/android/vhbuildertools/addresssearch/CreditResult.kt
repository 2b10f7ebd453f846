package com.raltevo.android.vhbuildertools.addresssearch

/**
 * One row of an address search result: a TextItem is a full address, a LinkItem opens a further
 * list of results.
 */
sealed class CreditResult(val id: String, val text: String, val description: String)
