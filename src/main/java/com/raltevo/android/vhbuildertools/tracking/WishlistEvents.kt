package com.raltevo.android.vhbuildertools.tracking

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

/** The product page saved the product to the wishlist. */
class AddToWishlistEvent(sku: Sku) : AnalyticsEvent(name = "add_to_wishlist", params = bundleOf("ProductID" to sku.value))

/** The product page took the product off the wishlist. */
class RemoveFromWishlistEvent(sku: Sku) : AnalyticsEvent(name = "remove_from_wishlist", params = bundleOf("ProductID" to sku.value))
