package com.raltevo.android.vhbuildertools.credit

import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

/**
 * After the recent searches are cleared the search screen shows its no-recent-searches message;
 * target is the ProductSearchFragment.
 */
class RecentSearchesCleared(val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = run {
        (target as ProductSearchFragment).showNoRecentSearches()
        Unit
    }
}
