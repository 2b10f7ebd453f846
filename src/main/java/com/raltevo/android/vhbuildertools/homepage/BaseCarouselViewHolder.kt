/*
 * Binds a HomeScreenItem to a ProductCarouselView row in a RecyclerView: visibility from the tile
 * count, title, subtitle and accessibility text, then product, wishlist and "see all" callbacks
 * that pass the item on to the constructor lambdas together with BannerClickData from
 * buildSeeAllState. Subclasses call onItemClick through super and can then add their own carousel
 * actions.
 */
package com.raltevo.android.vhbuildertools.homepage

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView

internal open class BaseCarouselViewHolder(
    val carouselView: ProductCarouselView,
    private val onProductClicked: (product: ProductItem, index: Int, item: HomeScreenItem, bannerClickData: BannerClickData) -> Unit,
    private val onWishlistToggleClicked: (product: ProductItem, index: Int, item: HomeScreenItem, viewHolder: ProductViewHolder) -> Boolean,
    private val onActionPlp: (link: String, products: ArrayList<ProductItem>, data: BannerClickData) -> Unit,
) : RecyclerView.ViewHolder(carouselView), HomeItemBinder {

    override fun onItemClick(item: HomeScreenItem) {
        // Captured once at bind time, so every callback below reports this position; it is
        // RecyclerView.NO_POSITION (-1) if the holder is not bound to an adapter.
        val index = bindingAdapterPosition

        // show the carousel only when it has at least three tiles
        setCarouselVisible(item.productTiles.size >= 3)

        carouselView.contentDescription = item.altText

        carouselView.binding.title.text = item.title
        carouselView.binding.subtitle.text = item.subtitle

        // Click data is built anew on each product click, while the see-all state below is built
        // once at bind.
        carouselView.onProductClicked = { product, position ->
            onProductClicked(
                product,
                position,
                item,
                buildSeeAllState(
                    item,
                    index,
                    carouselView.context.getString(StringResources.see_all)
                ),
            )
        }
        carouselView.onWishlistClicked = { product, position, viewHolder ->
            onWishlistToggleClicked(product, position, item, viewHolder)
        }
        carouselView.bindProducts(item.productTiles.filterNotNull(), null, null, null)

        item.productTiles.let {
            val seeAllString = carouselView.context.getString(StringResources.see_all)
            val seeAllState = buildSeeAllState(
                item,
                index,
                seeAllString,
            )
            carouselView.showCarouselAction(
                it.size, CarouselAction(
                    text = seeAllString,
                    onClick = {
                        onActionPlp(
                            item.callToAction ?: "", ArrayList(item.productTiles.filterNotNull()), seeAllState
                        )
                    },
                )
            )
        }
    }

    /**
     * Hiding also shrinks the layout params to 0 by 0 so the collapsed row takes no space; when
     * layoutParams is null nothing changes, and the cast throws if they are not
     * RecyclerView.LayoutParams.
     */
    protected fun setCarouselVisible(visible: Boolean) {
        itemView.layoutParams?.apply {
            this as RecyclerView.LayoutParams
            if (visible) {
                height = RecyclerView.LayoutParams.WRAP_CONTENT
                width = RecyclerView.LayoutParams.MATCH_PARENT
                itemView.isVisible = true
            } else {
                itemView.isGone = true
                height = 0
                width = 0
            }
        }
    }

    companion object {
        private const val sectionIndex = 0

        @JvmStatic
        fun buildSeeAllState(
            item: HomeScreenItem,
            pageIndex: Int,
            seeAllBtnTitle: String,
        ) = BannerClickData(
            campaignId = item.campaignData?.promotionId ?: "",
            campaignTitle = item.campaignData?.promotionName ?: "",
            elementTitle = item.title ?: "",
            bannerPosition = pageIndex,
            ctaTitle = seeAllBtnTitle,
            itemCount = sectionIndex,
        )
    }
}
