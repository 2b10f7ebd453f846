package com.raltevo.android.vhbuildertools.analyticsservice

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

/** A product page view with its offer (defaultSelection: the first view of the page, not an offer change). */
class ProductViewEvent(
    defaultSelection: String,
    storeName: String,
    price: Float,
    products: List<AnalyticsEvent.PurchaseItem>
) : AnalyticsEvent(
    name = "view_item", params = bundleOf(
        "default_selection" to defaultSelection,
        "store_name" to storeName,
        "value" to price.toDouble(),
        "items" to products.map { it.toBundle() }
    )
)
