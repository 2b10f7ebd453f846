/*
 * Holds two function values. The first wraps a currency, a total and a cart item in an
 * AddToWishlistEvent, which matches the event-factory shape that loadWishListItems accepts. The
 * second measures its content and lays it out with the sides swapped, so content measured at 100
 * by 40 reports 40 by 100.
 */
package com.raltevo.android.vhbuildertools.wishlist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.productui.PlacementBlock

internal val wishListItemEvent: (String, Double, AnalyticsEvent.CartItem) -> AnalyticsEvent.AddToWishlistEvent =
    { currency, total, item -> AnalyticsEvent.AddToWishlistEvent(currency, total, item) }

// Measures the content and reports its size with width and height swapped.
internal val swappedSizeLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        layout(placeable.height, placeable.width, placementBlock = PlacementBlock(placeable, 1))
    }
