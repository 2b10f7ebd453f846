/*
 * Adds a "Clear" action with a close icon to the standard carousel binding. After the base class
 * binds the item, showCarouselAction is called again with a count of 0 and an action whose click
 * forwards the item, BannerClickData with an empty CTA title and a "clear_complementary_carousel"
 * analytics event to onClearClicked. When no clear callback is given the click does nothing.
 */
package com.raltevo.android.vhbuildertools.homepage

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView

internal class ClearableProductCarouselViewHolder(
    carouselView: ProductCarouselView,
    private val onClearClicked: ((item: HomeScreenItem, bannerClickData: BannerClickData, analyticsEventData: FirebaseAnalyticsEventData) -> Unit)?,
    onProductClicked: (product: ProductItem, index: Int, item: HomeScreenItem, bannerClickData: BannerClickData) -> Unit,
    onWishlistToggleClicked: (product: ProductItem, index: Int, item: HomeScreenItem, viewHolder: ProductViewHolder) -> Boolean,
    onActionPlp: (link: String, products: ArrayList<ProductItem>, data: BannerClickData) -> Unit,
) : BaseCarouselViewHolder(carouselView, onProductClicked, onWishlistToggleClicked, onActionPlp) {

    /**
     * Same instance as the base class's carouselView.
     */
    private val clearCarouselView = carouselView

    override fun onItemClick(item: HomeScreenItem) {
        super.onItemClick(item)

        clearCarouselView.showCarouselAction(
            0, CarouselAction(
                "Clear",
                icon = DrawableIds.ic_close_black,
                onClick = { onClearClicked?.invoke(item, buildSeeAllState(item, bindingAdapterPosition, ""), FirebaseAnalyticsEventData(eventName = "clear_complementary_carousel")) },
            )
        )
    }

    companion object {
        private const val sectionIndex = 0
    }
}
