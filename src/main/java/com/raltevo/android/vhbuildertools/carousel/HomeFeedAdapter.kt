/*
 * Shows the home feed as a RecyclerView list of HomeScreenItem rows held in an AsyncListDiffer,
 * and every other method reads its currentList. Each row's view type comes from itemTypeNew or,
 * failing that, from its itemType string. onCreateViewHolder turns that type into a holder wired
 * to the callbacks given to the constructor. Binding passes the item to HomeItemBinder holders and
 * asks the caller for product data when a product carousel binds. Video holders are prepared on
 * attach and released on detach, syncWishlistState copies WishListManager state into carousel
 * tiles, and removeItem submits a copy of the list without one row.
 */
package com.raltevo.android.vhbuildertools.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.BannerBinding
import com.raltevo.android.vhbuildertools.binding.CallToActionBinding
import com.raltevo.android.vhbuildertools.binding.CtaBarBinding
import com.raltevo.android.vhbuildertools.binding.DummyHomePageItemBinding
import com.raltevo.android.vhbuildertools.binding.FreeFormatDescriptionBinding
import com.raltevo.android.vhbuildertools.binding.FreeFormatHeaderImageBinding
import com.raltevo.android.vhbuildertools.binding.ItemFreeFormatImageBinding
import com.raltevo.android.vhbuildertools.binding.FreeFormatTitleBinding
import com.raltevo.android.vhbuildertools.binding.InfluencerImageCarouselBinding
import com.raltevo.android.vhbuildertools.clicks.BannerViewHolder as CallToActionViewHolder
import com.raltevo.android.vhbuildertools.clicks.CallToActionViewHolder as CtaBarViewHolder
import com.raltevo.android.vhbuildertools.clicks.ImageViewHolder
import com.raltevo.android.vhbuildertools.clicks.ProductImageViewHolder
import com.raltevo.android.vhbuildertools.clicks.TextBlockAltViewHolder
import com.raltevo.android.vhbuildertools.clicks.TextBlockViewHolder
import com.raltevo.android.vhbuildertools.homepage.BannerViewHolder
import com.raltevo.android.vhbuildertools.homepage.EmptyViewHolder
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.raltevo.android.vhbuildertools.homepage.ImageCarouselViewHolder
import com.raltevo.android.vhbuildertools.homepage.InfluencerCarouselViewHolder
import com.raltevo.android.vhbuildertools.homepage.ItemViewHolder
import com.raltevo.android.vhbuildertools.homepage.ProductCarouselViewHolder
import com.raltevo.android.vhbuildertools.homepage.ClearableProductCarouselViewHolder
import com.raltevo.android.vhbuildertools.homepage.BaseCarouselViewHolder
import com.raltevo.android.vhbuildertools.homepage.CarouselHeaderViewHolder as VideoBannerViewHolder
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView
import androidx.recyclerview.widget.DiffUtil

/**
 * The callbacks are stored here and handed to holders when they are created, so every click in a
 * row calls back into whoever built the adapter. influencerClickListener may stay null and is
 * passed to InfluencerCarouselViewHolder as is. wishListItemHelper defaults to the WishListManager
 * singleton, which syncWishlistState queries.
 */
class HomeFeedAdapter(
    private val onBannerClick: (
        HomeScreenItem,
        BannerClickData,
        FirebaseAnalyticsEventData
    ) -> Unit,
    private val influencerClickListener: ((image: String?, influencerId: String?, position: Int?, containerPosition: Int?, totalItems: Int?) -> Unit)? = null,
    private val onCtaClick: (
        HomeScreenItem,
        BannerClickData,
        FirebaseAnalyticsEventData,
        String?
    ) -> Unit,
    private val onProductCarouselItemClicked: (
        ProductItem,
        Int,
        HomeScreenItem,
        BannerClickData
    ) -> Unit,
    private val onProductCarouselWishlistClicked: (
        ProductItem,
        Int,
        HomeScreenItem,
        ProductViewHolder
    ) -> Boolean,
    private val onProductServiceDataRequired: () -> Unit,
    private val onActionPlp: (sku: String, productList: ArrayList<ProductItem>, bannerClickData: BannerClickData) -> Unit,
    internal val searchServiceRepository: CatalogueSearchService,
    private val wishListItemHelper: WishListManager = WishListManager.getInstance(),
    private val screenName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val storeLocale: String = ConfigRepository.getInstance().getStoreLocale()

    //The ListDiffUtils help us perform updates on multiple items in the recyclerView in an efficient way
    //And Displays updates with animations that are default by default
    val listDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<HomeScreenItem>() {
        // This runs only after areItemsTheSame has returned true, so the two items are already
        // equal. For any other type it then returns true and the row is left alone. A
        // recentlyViewedCarousel or skuCarousel row gets false and is rebound on every submitted
        // list, so onBindViewHolder fires onProductServiceDataRequired again.
        override fun areContentsTheSame(oldItem: HomeScreenItem, newItem: HomeScreenItem): Boolean {
            // Product carousels are always treated as changed so they get rebound
            return (oldItem == newItem && newItem.itemType != "recentlyViewedCarousel" && newItem.itemType != "skuCarousel")
        }

        // Identity uses the same equals check as content. An item whose fields changed therefore
        // counts as a different item, and the diff reports a removal plus an insertion rather than
        // a change at that position.
        override fun areItemsTheSame(oldItem: HomeScreenItem, newItem: HomeScreenItem): Boolean {
            return (newItem == oldItem)
        }
    })

    /**
     * The differ's currentList is replaced only when a submitted list has finished diffing, so
     * right after submitList this can still report the old size.
     */
    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    /**
     * A non-null itemTypeNew always wins over the string. The free-format types (header image,
     * title, description, image, CTA buttons, dummy) are reached only through itemTypeNew, since
     * the string mapping names none of them.
     */
    override fun getItemViewType(position: Int): Int {
        val item = listDiffer.currentList[position]
        // Example: itemTypeNew null and itemType "videoBanner" gives VIEW_TYPE_VIDEO_BANNER.value.
        // An unlisted string gives -1, which onCreateViewHolder treats through its else branch as
        // a blank row.
        return item.itemTypeNew?.value ?: when (item.itemType) {
            "recentlyViewedCarousel" -> HomeViewType.VIEW_TYPE_RECENTLY_VIEWED.value
            "bloomreachCarousel" -> HomeViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL.value
            "influencerCarousel" -> HomeViewType.VIEW_TYPE_INFLUENCER_CAROUSEL.value
            "skuCarousel" -> HomeViewType.VIEW_TYPE_SKU_CAROUSEL.value
            "videoBanner" -> HomeViewType.VIEW_TYPE_VIDEO_BANNER.value
            "singleBanner" -> HomeViewType.VIEW_TYPE_BANNER.value
            "imageCarousel" -> HomeViewType.VIEW_TYPE_IMAGE_CAROUSEL.value
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDiffer.currentList[position]
        // Holders that do not implement HomeItemBinder, such as the blank ItemViewHolder, get no
        // data and keep whatever they were created with.
        if (holder is HomeItemBinder) {
            holder.bind(item)
        }
        // This checks the raw itemType string, not the view type. A carousel typed only through
        // itemTypeNew does not trigger the request. Because these rows are rebound on each
        // submitted list and on each wishlist sync, the callback can run many times.
        if (item.itemType == "recentlyViewedCarousel" || item.itemType == "skuCarousel") {
            onProductServiceDataRequired.invoke()
        }
        // Set on every bind, so a recycled holder always shows the current screenName.
        if (holder is VideoBannerViewHolder) {
            holder.title = screenName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The banner binding is inflated against parent. Banner clicks go straight to
            // onBannerClick with the item and its click and analytics data.
            HomeViewType.VIEW_TYPE_BANNER.value -> BannerViewHolder(
                BannerBinding.inflate(
                    inflater,
                    parent
                ), onBannerClick
            )

            // The carousel view is built in code rather than inflated, so it is given full-width,
            // wrap-height RecyclerView params here.
            HomeViewType.VIEW_TYPE_RECENTLY_VIEWED.value -> {
                val recentlyViewedView = ProductCarouselView(parent.context).apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                }
                // The clearable holder reports its clear action through onBannerClick, the same
                // callback banners use.
                ClearableProductCarouselViewHolder(
                    carouselView = recentlyViewedView,
                    onClearClicked = onBannerClick,
                    onProductClicked = onProductCarouselItemClicked,
                    onWishlistToggleClicked = onProductCarouselWishlistClicked,
                    onActionPlp = onActionPlp
                )
            }

            HomeViewType.VIEW_TYPE_SKU_CAROUSEL.value -> {
                // Full width, as the other product carousels: a holder bound before it has layout
                // params keeps these, since setCarouselVisible changes only existing params.
                val carouselView = ProductCarouselView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                }
                BaseCarouselViewHolder(
                    carouselView,
                    onProductClicked = onProductCarouselItemClicked,
                    onWishlistToggleClicked = onProductCarouselWishlistClicked,
                    onActionPlp = onActionPlp
                )
            }

            // Same full-width setup as the recently viewed carousel, but with a holder that
            // fetches its own products.
            HomeViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL.value -> {
                val recentlyViewedView = ProductCarouselView(parent.context).apply {
                    layoutParams =
                        RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                }
                // HomeItemHandler gets this adapter and index 0. removeItem is passed as a
                // reference, so the holder can drop its own row from the list through the differ.
                ProductCarouselViewHolder(
                    carouselView = recentlyViewedView,
                    onItemClick = onBannerClick,
                    onProductClicked = onProductCarouselItemClicked,
                    onWishlistToggleClicked = onProductCarouselWishlistClicked,
                    fetchProductsCall = HomeItemHandler(this, 0),
                    removeItemFromList = ::removeItem,
                    onActionPlp = onActionPlp
                )
            }

            // ImageCarouselView gets no layout params here. Image paths are resolved against the
            // ConfigRepository baseUrl read at creation time.
            HomeViewType.VIEW_TYPE_IMAGE_CAROUSEL.value -> {
                ImageCarouselViewHolder(
                    carouselView = ImageCarouselView(parent.context),
                    baseImageUrl = ConfigRepository.getInstance().baseUrl,
                    onItemClick = onBannerClick
                )
            }

            // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the
            // view to parent.
            HomeViewType.VIEW_TYPE_VIDEO_BANNER.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.view_video_banner, parent, false)
                VideoBannerViewHolder(view)
            }

            // The binding is bound onto the view this code has just built, so binding and view
            // share one hierarchy.
            HomeViewType.VIEW_TYPE_INFLUENCER_CAROUSEL.value -> {
                val carouselView = HsInfluencerImageCarouselView(parent.context)
                InfluencerCarouselViewHolder(
                    binding = InfluencerImageCarouselBinding.bind(carouselView),
                    view = carouselView,
                    onItemClick = onBannerClick,
                    onSelectionChanged = influencerClickListener,
                    baseCMSUrl = ConfigRepository.getInstance().baseUrl
                )
            }

            HomeViewType.VIEW_TYPE_HEADER_IMAGE.value -> {
                ProductImageViewHolder(
                    FreeFormatHeaderImageBinding.inflate(inflater, parent)
                )
            }

            HomeViewType.VIEW_TYPE_TITLE.value -> {
                TextBlockAltViewHolder(
                    FreeFormatTitleBinding.inflate(inflater, parent)
                )
            }

            HomeViewType.VIEW_TYPE_DESC.value -> {
                TextBlockViewHolder(
                    FreeFormatDescriptionBinding.inflate(inflater, parent)
                )
            }

            HomeViewType.VIEW_TYPE_IMAGE.value -> {
                ImageViewHolder(
                    ItemFreeFormatImageBinding.inflate(inflater, parent)
                )
            }

            HomeViewType.VIEW_TYPE_CTA_BTN.value -> {
                CallToActionViewHolder(
                    CallToActionBinding.bind(
                        inflater.inflate(
                            LayoutIds.item_cta_btn,
                            parent,
                            false
                        )
                    ),
                    onCtaClick
                )
            }
            // Uses the same onCtaClick as the single-button row. The holder's extra String
            // argument is how clicks from the two buttons can be told apart.
            HomeViewType.VIEW_TYPE_CTA_TWO_BTNS.value -> {
                CtaBarViewHolder(
                    CtaBarBinding.bind(
                        inflater.inflate(
                            LayoutIds.item_cta_two_buttons,
                            parent,
                            false
                        )
                    ),
                    onCtaClick
                )
            }
            // Placeholder rows get an inflated dummy layout. Any other unknown type falls to the
            // else branch, a bare View with no content.
            HomeViewType.DUMMY_HOME_PAGE_VIEW.value -> {
                EmptyViewHolder(
                    DummyHomePageItemBinding.inflate(inflater, parent)
                )
            }
            else -> ItemViewHolder(View(parent.context))
        }
    }

    /**
     * Pairs with onViewDetachedFromWindow: a video holder is prepared each time it comes on
     * screen, because it was released when it last went off.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            holder.prepareVideo()
        }
    }

    /**
     * Releasing on detach means a scrolled-off or recycled video row keeps no prepared video until
     * it is attached again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoViewHolder) {
            holder.release()
        }
    }

    /**
     * Carousels are found by getItemViewType, so rows typed through itemTypeNew count here too,
     * unlike in onBindViewHolder.
     */
    fun syncWishlistState() {
        for (i in 0..<itemCount) {
            val viewType = getItemViewType(i)
            if (viewType == HomeViewType.VIEW_TYPE_RECENTLY_VIEWED.value || viewType == HomeViewType.VIEW_TYPE_SKU_CAROUSEL.value || viewType == HomeViewType.VIEW_TYPE_BLOOMREACH_CAROUSEL.value) {
                var isUpdated = false
                // Example: a carousel with 4 tiles, one of which was just added to the wishlist
                // elsewhere. One flag flips, isUpdated becomes true, and that row is notified
                // once.
                val listCount = listDiffer.currentList[i].productTiles.size
                // items wraps the whole productTiles list as its single element, so items[0] is
                // productTiles itself.
                val items =
                    mutableListOf(listDiffer.currentList[i].productTiles)
                for (col in 0..<listCount) {
                    // Null tiles are skipped. The non-null ones are the objects held in
                    // currentList, so changing isInWishlist edits the live data without a new list
                    // going through the differ.
                    val product = items[0][col] ?: continue
                    val isInWishlist: Boolean = wishListItemHelper.isInWishList(product.sku)
                    if (product.isInWishlist != isInWishlist) {
                        product.isInWishlist = isInWishlist
                        isUpdated = true
                    }
                }
                // Rows with no changed tile are not notified, which avoids needless rebinds and
                // product data requests.
                if (isUpdated) {
                    notifyItemChanged(i)
                }
            }
        }
    }

    private fun handleProductItem(
        productItem: ProductItem,
        position: Int,
        adapterItem: HomeScreenItem,
        productViewHolder: ProductViewHolder
    ): () -> Unit {
        return {
            onProductCarouselWishlistClicked.invoke(
                productItem,
                position,
                adapterItem,
                productViewHolder
            )
        }
    }

    /**
     * indexOf and remove both use equals, so when duplicates exist only the first equal item is
     * dropped. If the item is absent, nothing is submitted.
     */
    fun removeItem(item: HomeScreenItem) {
        val position = listDiffer.currentList.indexOf(item)
        if (position != -1) {
            // A fresh list is needed because AsyncListDiffer ignores a submit of the same list
            // instance it already holds, and currentList is read-only.
            val updatedList = mutableListOf<HomeScreenItem>()
            updatedList.addAll(listDiffer.currentList)
            updatedList.remove(item)
            // The null commit callback means the caller is not told when the diff is applied.
            // Until then currentList still contains the removed item.
            listDiffer.submitList(updatedList, null)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
