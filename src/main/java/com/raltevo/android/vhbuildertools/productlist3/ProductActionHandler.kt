/*
 * Turns a carousel event into analytics and navigation, with actionType choosing the path each
 * time the handler is invoked with its two untyped arguments. For a tap, the arguments are read as
 * the product and its zero-based index; for a scroll, they are read as the previous and current
 * offsets. Both paths end by asking the inspiration view model to start tracking an item action
 * with the stored title, index and position. Both also reach the presenter by casting the holder's
 * callback, so that callback has to be a ProductListPresenter.
 */
package com.raltevo.android.vhbuildertools.productlist3

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.inspiration.ProductListPresenter
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * The Analytic handler class for be inspired gallery
 * @param viewHolder The ViewHolder of the product list
 * @param title The title of the product list
 * @param itemIndex The index of the item in the product list
 * @param itemPosition The position of the item on the screen
 * @param actionType action type
 * 0 = navigate to PDP
 * any other value = Horizontal Scroll
 */
internal class ProductActionHandler(
    private val viewHolder: ProductViewHolder,
    private val title: String,
    private val itemIndex: Int?,
    private val itemPosition: Int,
    private val actionType: Int,
) : Function2<Any, Any, Unit> {

    override operator fun invoke(p1: Any, p2: Any) {
        when (actionType) {
            0 -> {
                val clickedProduct = p1 as ProductItem
                // Converts the zero-based index to a one-based carousel position, so index 0 is
                // reported as 1 and index 3 as 4.
                val position = p2 as Int + 1
                // Logs the Firebase event before opening the product page; the item code sent is
                // the first five characters of the SKU.
                FirebaseEventTracker.getInstance().logProductEvent(
                    FirebaseAnalyticsEventData(
                        eventName = "product_details",
                        page = "SHOP THE LOOK",
                        itemCode = clickedProduct.sku.substring(0, 5),
                        price = clickedProduct.price,
                        positionInCarousel = position,
                        campaignTitle = title,
                        carouselType = "beInspired",
                    ),
                )
                (viewHolder.callback as ProductListPresenter).component.getMainActivity()?.nbNavigator
                    ?.openProduct(clickedProduct.sku)
                viewHolder.analyticsService
                    .trackEvent(
                        AnalyticsEvent.InfluencerTileAnalyticsEvent(
                            clickedProduct.sku.substring(0, 5), title,
                        ),
                    )
                (viewHolder.callback as ProductListPresenter).component.inspirationViewModel.startTrackingItemAction(
                    title,
                    itemIndex,
                    itemPosition,
                )
            }
            else -> {
                val previousOffset = p1 as Int
                val currentOffset = p2 as Int
                // The direction comes from the sign of the offset change: moving from 120 to 300
                // gives RIGHT, from 300 to 120 gives LEFT, and equal offsets give null.
                val action = when {
                    currentOffset - previousOffset > 0 -> {
                        AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.RIGHT
                    }
                    currentOffset - previousOffset < 0 -> {
                        AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.LEFT
                    }
                    else -> null
                }
                // No scroll event is sent when the offset did not change, but the item action
                // tracking below still runs.
                action?.let {
                    viewHolder.analyticsService
                        .trackEvent(AnalyticsEvent.InfluencerScrollAnalyticsEvent(it, title))
                }
                (viewHolder.callback as ProductListPresenter).component.inspirationViewModel.startTrackingItemAction(
                    title,
                    itemIndex,
                    itemPosition,
                )
            }
        }
    }
}
