/*
 * Builds the home feed list from CMS configuration, fills its product carousels with fetched
 * product data, and runs five-second timers for feed positions that stay in view. refreshHomeItems
 * filters the configured items and hands them to setHomeItems, which replaces homeItems and emits
 * them through homeItemsLiveData. loadHomeItems runs once per refresh: it collects SKU codes,
 * optionally adds recently viewed codes, and either reuses the cached product details or requests
 * them through ProductRequester. attachProductDetails then rebuilds carousel tiles and passes the
 * kept items to the callback. updateVisibleRange keeps productJobs and carouselJobs keyed by list
 * position, cancelling unloaded timers whose position has left view.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.appconfig.CarouselVisibilityChecker
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import kotlinx.coroutines.flow.MutableStateFlow
import com.raltevo.android.vhbuildertools.jobstate.BannerState
import com.raltevo.android.vhbuildertools.jobstate.CarouselJobState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

/**
 * Both dependencies have defaults, so the view model can be built with no arguments; actRepository
 * then comes from CmsContentRepository's shared instance.
 */
open class HomeFeedViewModel(
    val actRepository: CmsContentRepository = CmsContentRepository.getInstance(CmsContentRepository.appContext),
    private val productRepository: ProductRequester = ProductRequester()
): ViewModel() {

    var isFirstLoad = true
    /**
     * Set by loadHomeItems so it runs only once, and cleared by refreshHomeItems so the first load
     * after a refresh goes ahead.
     */
    private var loadStarted = false
    /**
     * Compared by fetchProductsForTab with the requested SKU code list; when the lists are equal
     * and cachedProductDetails is present, no fetch is made.
     */
    var cachedTabCodes: List<String>? = null
    var cachedProductDetails: ProductDetailsList? = null
    /**
     * The current feed list, replaced as a whole by setHomeItems; attachProductDetails and
     * fillPlaceholders change the productTiles of its entries in place.
     */
    val homeItems = arrayListOf<HomeScreenItem>()
    val homeItemsLiveData = MutableLiveData<Event<List<HomeScreenItem>>>()
    val analytics = FirebaseEventTracker.getInstance()
    lateinit var analyticsService: AnalyticsService
    val productListState = HomeItemClickHandler()
    val productDataLiveData = MutableLiveData<Any?>()
    val pendingLiveData = MutableLiveData<Any?>()
    /**
     * -1 lies outside every list's indices, so updateVisibleRange returns at once for this
     * starting state.
     */
    val visibleStateFlow = MutableStateFlow(HomeViewState(-1, -1))
    /**
     * Both maps are keyed by adapter position, so at most one timer exists for each position.
     */
    val productJobs = HashMap<Int, BannerState>()
    val carouselJobs = HashMap<Int, CarouselJobState>()

    fun refreshHomeItems() {
        loadStarted = false
        // The filter below writes its result back into the shared config object, not into a copy.
        val homeScreenItems = actRepository.cmsConfig
        // Keep enabled items whose type can be shown
        homeScreenItems.homeScreenItems = homeScreenItems.homeScreenItems?.filter { item ->
            (item.displayRules?.isEnabled ?: false) && when (item.itemType) {
                "recentlyViewedCarousel",
                "influencerCarousel",
                "skuCarousel",
                "videoBanner",
                "imageCarousel" -> true

                "bloomreachCarousel" -> !item.widgetId.isNullOrEmpty()

                "singleBanner" -> item.linkType == "freeText" ||
                        item.linkType == "weblink" ||
                        item.linkType == "deeplink" ||
                        item.linkType == "query" ||
                        item.linkType.isNullOrEmpty()

                else -> false
            }
        }
        // Reads the filtered list back from the config and keeps only items whose audience matches
        // and whose dates are active; for example, an enabled singleBanner with linkType
        // "deeplink" passes the type filter but is still dropped if isWithinActiveDates is false.
        setHomeItems(actRepository.targetedUserConfigParser.matchAudience(actRepository.cmsConfig.homeScreenItems ?: emptyList())
            .filter { it.isWithinActiveDates })
    }

    fun updateVisibleRange(
        visibleState: HomeViewState,
        homeScreenItems: List<HomeScreenItem>
    ) {

        // Both ends must be valid indices and in order; a state of first 3 and last 1 is ignored.
        if (visibleState.firstPartiallyVisibleItemPosition !in homeScreenItems.indices ||
            visibleState.lastCompletelyVisibleItemPosition !in homeScreenItems.indices || visibleState.firstPartiallyVisibleItemPosition > visibleState.lastCompletelyVisibleItemPosition
        ) {
            return
        }

        val visibleRange = (visibleState.firstPartiallyVisibleItemPosition..visibleState.lastCompletelyVisibleItemPosition)
        // Entries outside the range that have not finished their timer are cancelled and removed.
        // Loaded entries are kept, so a position scrolled back into view does not start a new
        // timer. With range 2..5, an unloaded job at 7 is cancelled, while a loaded one at 7
        // stays.
        productJobs.entries.removeIf { (pos, job) ->
            if (pos !in visibleRange && (job?.loaded != true)) {
                job?.job?.cancel()
                true
            } else false
        }

        carouselJobs.entries.removeIf { (pos, job) ->
            if (pos !in visibleRange && (job?.loaded != true)) {
                job?.job?.cancel()
                true
            } else false
        }

        val jobDispatcher = Dispatchers.Main
        // A timer starts only for positions with no entry, so repeated calls with the same range
        // do not restart running timers.
        visibleRange.forEach { i ->

            val item = homeScreenItems[i]

            if (item.campaignData != null && productJobs[i] == null) {
                productJobs[i] = BannerState(
                    skus = item.campaignData.promotionId,
                    sectionType = item.campaignData.promotionName,
                    tabId = item.title.orEmpty(),
                    itemId = i,
                    loaded = false,
                    job = viewModelScope.launch(jobDispatcher) {
                        // Five seconds after launch the entry is marked loaded; if it is cancelled
                        // first because it left view, loaded stays false and the entry is already
                        // gone.
                        delay(5000)
                        productJobs[i]?.loaded = true
                        productJobs[i]?.job = null
                    }
                )
            }

            // Influencer carousels get their own timer, which also re-emits the list once it
            // finishes.
            if (item.itemType == "influencerCarousel" && carouselJobs[i] == null) {
                carouselJobs[i] = CarouselJobState(
                    title = item.title.orEmpty(),
                    loaded = false,
                    job = viewModelScope.launch(jobDispatcher) {
                        delay(5000)
                        carouselJobs[i]?.loaded = true
                        carouselJobs[i]?.job = null
                        // Writes the captured item back at its own index in homeItems and emits
                        // the displayed list so it gets refreshed.
                        val index = homeItems.indexOf(item)
                        if (index >= 0) homeItems[index] = item
                        homeItemsLiveData.setValue(Event(homeScreenItems.toList()))
                    }
                )
            }
        }
    }

    fun trackProductClick(product: ProductItem, position: Int, item: HomeScreenItem, screenName: String) {
        // itemCode takes the first five characters of the SKU, so "ABCDE123" is logged as "ABCDE".
        val event = FirebaseAnalyticsEventData(
            eventName = "product_details",
            page = screenName,
            itemCode = product.sku.substring(0, 5),
            price = product.price,
            positionInCarousel = position,
            campaignTitle = item.title,
            carouselType = item.itemType
        )
        analytics.logProductEvent(event)
    }

    /**
     * A click in an influencer carousel (HomeBannerClickCallback): the carousel's title and the
     * clicked element's title, logged under the tree's influencer-carousel click event.
     */
    fun track(carouselTitle: String, elementTitle: String) {
        analytics.logProductEvent(
            FirebaseAnalyticsEventData(
                eventName = "influencer_carousel_click",
                campaignTitle = carouselTitle,
                itemName = elementTitle
            )
        )
    }

    fun attachProductDetails(
        productVariantCodes: List<String>,
        productDetails: ProductDetailsList,
        productItemsMapper: ProductItemMapper,
        onItemsReady: (List<HomeScreenItem>) -> Unit,
        recentViewCodes: List<String>,
    ) {
        val products = productDetails.products
        // Each requested variant code is matched to the first product that has a variant with that
        // code; codes with no matching product are dropped.
        val productItems = productVariantCodes.mapNotNull { code ->
            val item = products.firstOrNull { product -> product.variants.any { it.productVariantCode == code } }
            item?.let { productItemsMapper.buildProductItem(it, code) }
        }
        homeItems.forEach { home->
            when (home.itemType) {
                "skuCarousel" -> {
                    // Tiles are rebuilt in the order of the item's own skus, each found by variant
                    // code among the products built above; unmatched skus leave no tile.
                    home.productTiles.clear()
                    home.productTiles.addAll(
                        home.skus?.mapNotNull { codeSuggestion ->
                            productItems.find { product ->
                                product.productVariantCode == codeSuggestion
                            }
                        } ?: emptyList()
                    )
                }

                "recentlyViewedCarousel" -> {
                    // Recently viewed tiles are matched by productNumber rather than variant code,
                    // and their order is reversed, so codes [A, B, C] give tiles C, B, A.
                    home.productTiles.clear()
                    recentViewCodes.mapNotNull { sku ->
                        val product = productDetails.products.firstOrNull { it.productNumber == sku }
                        product?.let { productItemsMapper.buildProductItem(it, null) }
                    }
                        .reversed()
                        .let { home.productTiles.addAll(it) }

                }
            }
        }
        homeItems.filter {
            ((it.itemType != "skuCarousel" && it.itemType != "recentlyViewedCarousel")
                    || it.productTiles.size >= 3)
        }//We don't show if item size is less then 3 after recently viewed done.
            .let(onItemsReady)
    }

    fun loadHomeItems(productTileModelMapper: ProductItemMapper) {
        // A second call before the next refreshHomeItems returns at once.
        if (loadStarted) return
        loadStarted = true

        // This is the same list object as homeItems, so later changes to tiles show up in it.
        val homeScreenItems = homeItems

        // The filled list goes to the feed list stream (HomeFragment submits it); productDataLiveData
        // carries only the Event<Boolean> load flag its observer reads.
        val onItemsReady: (List<HomeScreenItem>) -> Unit = { items -> homeItemsLiveData.setValue(Event(items)) }
        val productSkuCodeList = arrayListOf<String>()
        val productCodeList = arrayListOf<String>()
        // Only SKU carousels with at least three skus contribute codes, and they get placeholder
        // tiles before the fetch.
        homeScreenItems.filter {
            it.itemType == "skuCarousel" && (it.skus?.size ?: 0) >= 3
        }.forEach { item ->
            fillPlaceholders(item.skus?.size?:0, "skuCarousel")
            // Full codes serve as the variant codes that attachProductDetails matches, while only
            // their first five characters are sent to the fetch; "12345AB" becomes "12345".
            productCodeList.addAll(item.skus?.filterNotNull() ?: emptyList())
            productSkuCodeList.addAll(item.skus?.filterNotNull()?.map { it.substring(0, 5) } ?: emptyList())
        }
        val isRecentVisitedAvailable =
            homeScreenItems.any { item -> item.itemType == "recentlyViewedCarousel" }
        if (isRecentVisitedAvailable) {
            // When a recently viewed carousel is present, the stored codes are appended to the
            // fetch list and also passed on separately for productNumber matching.
            RecentlyViewedProductDataSource.instance.getProducts {
                fetchProductsForTab(
                    productCodeList,
                    productSkuCodeList + it,
                    homeScreenItems,
                    productTileModelMapper,
                    onItemsReady,
                    it
                )
            }
        } else {
            fetchProductsForTab(
                productCodeList,
                productSkuCodeList,
                homeScreenItems,
                productTileModelMapper,
                onItemsReady,
                emptyList()
            )
        }


    }



    /**
     * Returns a new ArrayList that holds every item except SKU and recently viewed carousels.
     */
    fun withoutCarousels(homeScreenItems: List<HomeScreenItem>) =
        homeScreenItems.filterTo(arrayListOf()) {
            it.itemType != "skuCarousel" &&
            it.itemType != "recentlyViewedCarousel"
        }

    fun fetchProductsForTab(
        codeSuggestions: List<String>,
        skuCodes: List<String>,
        tabs: List<HomeScreenItem>,
        productItemsMapper: ProductItemMapper,
        onItemsReady: (List<HomeScreenItem>) -> Unit,
        recentViewedCodes: List<String>
    ) {
        // With fewer than three codes nothing is fetched, and the carousels are removed instead of
        // being shown empty; two codes give the list without carousels.
        if (skuCodes.size < 3) {
            onItemsReady(withoutCarousels(tabs))
            return
        }

        val cachedSkus = cachedTabCodes
        val cachedDetails = cachedProductDetails

        when {
            // List equality compares contents in order, so the same codes in a different order
            // count as a cache miss and trigger a fetch.
            skuCodes == cachedSkus && cachedDetails != null -> {
                attachProductDetails(
                    codeSuggestions,
                    cachedDetails,
                    productItemsMapper,
                    onItemsReady,
                    recentViewCodes = recentViewedCodes
                )
            }

            else -> {
                AppLogger.info("fetching products for home feed tab")
                // The callback receives everything it needs to complete the load, including the
                // unfiltered tabs as fallbackItems.
                productRepository.fetchProducts(
                    skuCodes,
                    ProductsCallback(
                        viewModel = this,
                        homeIds = skuCodes,
                        itemIds = codeSuggestions,
                        source = productItemsMapper,
                        onResult = onItemsReady,
                        fallbackIds = recentViewedCodes,
                        fallbackItems = tabs,
                    ),
                    ProductRequester.CallType.NONE,
                )
            }
        }
    }

    /**
     * Unlike updateVisibleRange, this removes loaded entries as well, so every position can start
     * a new timer afterwards.
     */
    fun cancelAllJobs() {
        productJobs.entries.removeIf { (_, value) ->
            value?.job?.cancel()
            true
        }
        carouselJobs.entries.removeIf { (_, value) ->
            value?.job?.cancel()
            true
        }
    }

    /**
     * Tracks the visible range of [adapter]'s list while [lifecycle] is resumed
     * (LifecycleResumedLambda).
     */
    fun resumedUiTask(lifecycle: Lifecycle, adapter: HomeFeedAdapter) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { LifecycleResumedLambda(this@HomeFeedViewModel, lifecycle, adapter)() }
    }

    /**
     * The list is replaced before the emit, so observers and later calls see the same contents.
     */
    fun setHomeItems(items: List<HomeScreenItem>) {
        homeItems.clear()
        homeItems.addAll(items)
        homeItemsLiveData.setValue(Event(items))
    }

    /**
     * Fills the SKU carousels with placeholder tiles as loadHomeItems does before fetching (used
     * when the session's data layer changes, HomeEventCallback).
     */
    fun fillPlaceholders() {
        // Uses the same selection as loadHomeItems: SKU carousels with at least three skus.
        homeItems.filter { it.itemType == "skuCarousel" && (it.skus?.size ?: 0) >= 3 }
            .forEach { item -> fillPlaceholders(item.skus?.size ?: 0, "skuCarousel") }
    }

    /**
     * The skuCarousel parameter holds the item type to match. Every item of that type gets
     * productCount blank tiles with empty strings, zero numbers and null fields.
     */
    fun fillPlaceholders(productCount: Int, skuCarousel: String) {
        homeItems.forEach { homeItem ->
            if (homeItem.itemType == skuCarousel) {
                homeItem.productTiles.clear()
                homeItem.productTiles.addAll(
                    List(productCount) {
                        ProductItem(
                            "",
                            "",
                            "",
                            0f,
                            "",
                            "",
                            null,
                            null,
                            false,
                            0f,
                            0,
                            false,
                            null,
                            null,
                            8,
                        )
                    }
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Restarts the timer for position unless it has already finished. When it completes, it
         * replaces the entry at position in homeItems with a copy and emits a snapshot of the
         * whole list.
         */
        fun launchCarouselJob(
            viewModel: HomeFeedViewModel,
            title: String?,
            position: Int
        ) {
            val loopedJobMap = viewModel.carouselJobs
            val jobDispatcher = Dispatchers.Main
            // A missing entry also passes this check, so a timer is created; a pending one is
            // cancelled before it is replaced, which keeps at most one live job for the position.
            if (loopedJobMap[position]?.loaded != true) {
                loopedJobMap[position]?.job?.cancel()
                loopedJobMap[position] = CarouselJobState(
                    title = title.orEmpty(),
                    loaded = false,
                    job = viewModel.viewModelScope.launch(jobDispatcher) {
                        delay(5000)
                        loopedJobMap[position]?.loaded = true
                        loopedJobMap[position]?.job = null
                        viewModel.homeItems[position] =
                            viewModel.homeItems[position].copy()
                        viewModel.homeItemsLiveData.setValue(
                            Event(
                                viewModel.homeItems.toList()
                            )
                        )
                    }
                )
            }
        }

    }
}

/**
 * Keeps the home items whose audience rules (visibilityOptions.customTargets) match the signed-in
 * user's state; an item with no targets is kept.
 */
fun CarouselVisibilityChecker.matchAudience(items: List<HomeScreenItem>): List<HomeScreenItem> =
    items.filter { matchesUserState(it.visibilityOptions?.customTargets.orEmpty()) }
