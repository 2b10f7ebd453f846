/*
 * Wraps a single SearchResultCard as a UtilityBase subclass, holding it in item.
 */
package com.raltevo.android.vhbuildertools.credit

class SearchResultRow(@JvmField val item: SearchResultCard) : UtilityBase()
