/*
 * Takes a home-screen product carousel row through its fetch cycle. A bind before products are
 * fetched triggers a fetch when the item has a relative URL. Later binds either show the item or
 * ask the host list to remove it, depending on what was fetched. Every bind installs a "see all"
 * action at position 0, and its handler variant depends on whether the URL is present.
 */
package com.raltevo.android.vhbuildertools.homepage

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.homepage.CarouselAction as SeeAllClickHandler
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView

/**
 * ViewHolder for product carousels. Fetches the products when the item has a relative URL and
 * none were fetched yet, removes the item when it has fewer than three products, and adds a
 * "see all" action to the carousel.
 */
internal class ProductCarouselViewHolder(
    carouselView: ProductCarouselView,
    val onItemClick: ((HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData) -> Unit)?,
    onProductClicked: (ProductItem, Int, HomeScreenItem, BannerClickData) -> Unit,
    onWishlistToggleClicked: (ProductItem, Int, HomeScreenItem, ProductViewHolder) -> Boolean,
    val fetchProductsCall: (HomeScreenItem) -> Unit,
    val removeItemFromList: (HomeScreenItem) -> Unit,
    val onActionPlp: (String, ArrayList<ProductItem>, BannerClickData) -> Unit,
) : BaseCarouselViewHolder(
    carouselView,
    onProductClicked,
    onWishlistToggleClicked,
    onActionPlp,
) {
    override fun bind(item: HomeScreenItem) {
        super.bind(item)
        carouselView.setContentDescription(item.altText)
        val relativeUrl = item.relativeUrl
        // Items without a relative URL are never fetched here, so they always reach the next
        // check.
        if (relativeUrl != null && relativeUrl.length != 0 && !item.hasFetchedProducts) {
            setCarouselVisible(true)
            fetchProductsCall(item)
        } else if (!item.hasFetchedProducts || item.productTiles.size < 3) {
            removeItemFromList(item)
        } else {
            setCarouselVisible(true)
        }
        val seeAll = carouselView.getContext().getString(StringResources.see_all)
        // The see-all state uses the adapter position at bind time.
        val showTypeDynamicBanner =
            BaseCarouselViewHolder.buildSeeAllState(
                item,
                bindingAdapterPosition,
                seeAll,
            )
        val relativeUrl2 = item.relativeUrl
        // With a URL, the action is built with true and handler variant 0; without one, that flag
        // is omitted and variant 1 is used.
        if (relativeUrl2 != null && relativeUrl2.length != 0) {
            // The handler is created only on click and captures this item and the state computed
            // above.
            carouselView.showCarouselAction(
                0,
                CarouselAction(seeAll, true, onClick = { SeeAllClickHandler(this, item, showTypeDynamicBanner, 0).invoke() }),
            )
        } else {
            carouselView.showCarouselAction(
                0,
                CarouselAction(seeAll, onClick = { SeeAllClickHandler(this, item, showTypeDynamicBanner, 1).invoke() }),
            )
        }
    }
}
