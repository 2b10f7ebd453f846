/*
 * Builds the wishlist callbacks handed to product items. Each closure captures analytics and the
 * view model and uses only the product's sku.
 */
package com.raltevo.android.vhbuildertools.plp

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.plpevents.WishlistAddEvent
import com.raltevo.android.vhbuildertools.plpevents.WishlistRemoveEvent
import uk.co.ralvavio.nbrownapp.core.compat.Product

// Both handlers track their own event and then update the product's wishlist flag
internal fun wishlistAddHandler(
    analytics: AnalyticsService,
    viewModel: SearchViewModel
): (Product) -> Unit = { product ->
    analytics.track(WishlistAddEvent(product.sku))
    viewModel.updateWishlistFlag(product.sku)
}

/**
 * This calls the same updateWishlistFlag as the add handler, so the view model call itself carries
 * no direction. Only the tracked event differs between adding and removing.
 */
internal fun wishlistRemoveHandler(
    analytics: AnalyticsService,
    viewModel: SearchViewModel
): (Product) -> Unit = { product ->
    analytics.track(WishlistRemoveEvent(product.sku))
    viewModel.updateWishlistFlag(product.sku)
}
