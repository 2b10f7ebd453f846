/*
 * Adapts a screen's product-list callbacks to a plain four-argument function: the actionType fixed
 * at construction decides how the untyped arguments are cast and which ProductListFragment method
 * receives them. Actions 0 and 2 report a product view through trackProductView, action 1 records
 * a select-item analytics event and then opens the product, and any other value opens the product
 * without tracking. Every branch returns Unit.
 */
package com.raltevo.android.vhbuildertools.productlist2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.ProductItem
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.SelectItemEvent
import com.raltevo.android.vhbuildertools.login.SessionManager
import kotlin.Unit
import kotlin.jvm.functions.Function4

class PlpActionHandler(private val screen: ProductListFragment, val actionType: Int) : Function4<Any?,Any?,Any?,Any?,Any?> {



    /**
     * The casts are unchecked, so the caller must pass arguments in the order and types the chosen
     * branch expects; a null or wrongly typed argument throws at the cast instead of being
     * skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        return when (actionType) {
            0 -> {
                val listingType = p1 as String
                val searchTerm = p2 as String
                val sku = p3 as String
                val position = p4 as Int
                screen.trackProductView(position, listingType, searchTerm, sku)
                Unit
            }

            1 -> {
                val sku = p1 as String
                val name = p2 as String
                val price = p3 as Float

                val position = p4 as Int
                // The list name is the fixed "Search Results" label only when navArgs says the
                // list was opened from the search screen; otherwise, including when navArgs is
                // null, the fragment's searchTermLabel is used. Login state is read from
                // SessionManager at the moment of the click.
                screen.analyticsService.track(
                        SelectItemEvent(
                            position,
                            if (screen.navArgs?.initFromSearchScreen == true)
                                "Search Results"
                            else
                                screen.searchTermLabel,
                            SessionManager.getInstance().isLoggedIn(),
                            ProductItem(
                                id = sku, name = name,
                                price = price
                            )
                        )
                    )
                // Navigation runs after the event is handed to the analytics service, so the
                // tracked event always comes before the product opens.
                screen.onProductClicked(sku, name, price)
                Unit
            }

            2 -> {
                val listingType = p1 as String
                val searchTerm = p2 as String
                val sku = p3 as String
                val position = p4 as Int
                screen.trackProductView(position, listingType, searchTerm, sku)
                Unit
            }

            else -> {
                val sku = p1 as String
                val name = p2 as String
                val price = p3 as Float

                val position = p4 as Int
                screen.onProductClicked(sku, name, price)
                Unit
            }
        }
    }

}
