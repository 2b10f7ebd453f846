package com.raltevo.android.vhbuildertools.productlist2

import android.os.Parcel
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.search4.CatalogueSearchService
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup
import com.raltevo.android.vhbuildertools.init.ABTestingService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import com.raltevo.android.vhbuildertools.search.SearchServiceResponse.RefineOption
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.wishlist.ProductSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class WishlistViewModel(
    val abTestingService: ABTestingService,
    val analyticsService: AnalyticsService,
    remoteConfigService: RemoteConfigService,
    val wishlistRepo: WishlistDataMarker
) : ViewModel() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Looks up the products for the given SKUs, ignoring duplicates,
     * and pairs each SKU with its product and matching variant.
     */
    private suspend fun fetchProductsBySkus(sKus: List<Sku>): List<ProductSelection> {
        // Suspends until SkuMatchCallback resumes the continuation with the matched selections, or
        // with an empty list on error.
        return suspendCoroutine { continuation ->
            val uniqueSkus = mutableListOf<Sku>()
            // Deduplication keys on the string value, so two Sku objects with equal values count
            // once and the first one seen is kept.
            val seen = mutableSetOf<String>()

            for (item in sKus) {
                if (seen.add(item.value)) {
                    uniqueSkus.add(item)
                }
            }

            val productRequester = ProductRequester()
            productRequester.fetchProducts(
                uniqueSkus.map { it.value },
                SkuMatchCallback(uniqueSkus, continuation),
                ProductRequester.CallType.WISHLIST
            )
        }
    }

    lateinit var searchServiceRepository: CatalogueSearchService

    var searchQuery: CatalogueSearchQuery? = null
    var selectedValue: String? = null

    var isSearching: Boolean = false

    var isFiltered: Boolean = false
    var isSelectionMode: Boolean = false
    var categoryId: String? = null
    var pageIndex: Int? = null

    var sortOrder: String? = null
    var searchTerm: String? = null

    var title = ""
        set(value) {
            field = value
            updateTitle()
        }

    var itemCount: Int = 0

    var recentItems: ArrayList<ProductItem> = arrayListOf()

    /**
     * Returns a list of the 5-20 most recent items excluding the SKU given.
     * @param sku is the SKU to exclude
     */
    fun getRecentItemsExcluding(sku: String): List<ProductItem> {
        val maxRecent = 20
        val minRequired = 5

        // Get last up to 20 items
        val startIndex = (recentItems.size - maxRecent).coerceAtLeast(0)
        // Takes at most the last 20 entries; with 25 items the slice covers indexes 5 to 24.
        val recentSlice = recentItems.subList(startIndex, recentItems.size)

        // Exclude the ID if present
        val filtered = recentSlice.filter { item -> sku != item.sku }
        // Are there enough items left?
        return if (filtered.size < minRequired) {
            listOf()
        } else {
            filtered
        }
    }

    var responseModel: CatalogueSearchResponseObject? = null

    val analytics = FirebaseEventTracker.getInstance()

    val titleLiveData = MutableLiveData<String>("")
    val resultsLiveData = MutableLiveData<Any>()
    val selectedSkus = arrayListOf<String>()
    var hasResults = false
    var pageSize = 0
    val selectedOptions = arrayListOf<FilterOptionAndGroup>()

    /**
     * runBlocking blocks the constructing thread until the A/B flag resolves, and it is only
     * consulted when remote config enables the feature.
     */
    val isTaggstarEnabled = remoteConfigService.isEnabled("feature_taggstar") && runBlocking {
        abTestingService.getFlagValue("feature_taggstar", false) == true
    }

    /**
     * Update the title to be the passed in title, or if that is empty,
     * then the search term, or if that is empty then an empty string.
     */
    fun updateTitle() {
        //if the title is passed in, use that.
        val mainTitle = title.ifEmpty {
            //if the search term is present, use that.
            searchQuery?.searchTerm?.takeIf { it.isNotBlank() }.orEmpty()
        }
        titleLiveData.setValue(mainTitle)
    }

    var isFirstLoad = true

    fun selectOption(groupTitle: String, option: RefineOption) {
        this.selectedValue = option.url

        // The search runs before selectedOptions is updated, and option.isSelected still holds its
        // pre-toggle state here.
        search(false)

        if (option.selected) {
            // an already selected option is removed from the selected options
            selectedOptions.removeIf { it.group == groupTitle && it.option == option }
        } else
            selectedOptions.add(FilterOptionAndGroup(groupTitle, option))
        trackSelection(option, groupTitle, false)
    }

    fun trackSelection(
        selectedRefineOption: RefineOption,
        title: String,
        cleared: Boolean = false
    ) {
        // The event name reflects the state before toggling: a selected option produces
        // "Deselected" (or "Cleared"), an unselected one "Selected".
        val eventName = if (selectedRefineOption.selected) {
            if (cleared) {
                "Cleared"
            } else
                "Deselected"
        } else {
            "Selected"
        }
        val event = AnalyticsEvent.FilterInteractionEvent(
            selectedRefineOption.name,
            title,
            eventName
        )
        analyticsService.track(event)
    }

    /**
     * Add an item to the user's wishlist, or remove it if it is already there.
     *
     * @param sku      String containing the product SKU
     * @param size String containing the product size.
     * @param resultCallback     callback handling the response from the API
     * @return true if the item was not already in the wishlist
     */
    fun addToWishlist(
        sku: String,
        size: String?,
        resultCallback: ((Result2) -> Unit)?
    ): Boolean {
        // A SKU shorter than five characters becomes an empty Sku5 via substring(0, 0), and no
        // exception is thrown.
        val sku5 =
            Sku5(sku.substring(0, if (sku.length >= 5) 5 else 0))

        var metadataAdded = true

        // When the item is already present, this call toggles it off: removal runs asynchronously
        // and the method returns false without waiting for it.
        if ((wishlistRepo as WishlistRepository).containsItem(sku5)) {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                try {
                    val cachedItems = (wishlistRepo as WishlistRepository).wishlist
                    // make a copy of the list and add the one that we were trying to add
                    val list = ArrayList(cachedItems.toList())
                    list.add(sku5)
                    val selections = fetchProductsBySkus(list)
                    var priceTotal = 0.0

                    // Sums the prices of every wishlist product plus the toggled one; for example,
                    // 10.0 and 15.5 give 25.5.
                    for (selection in selections) {
                        priceTotal += selection.variant.price
                    }
                    analyticsService.track(AnalyticsEvent.AddToWishlistEvent(
                        currency = BrandHelper.getCurrencyCode(),
                        value = priceTotal
                    ))

                    // Remove the item if it is still in the wishlist
                    val containsItem = (wishlistRepo as WishlistRepository).containsItem(sku5)
                    if (containsItem) {
                        (wishlistRepo as WishlistRepository).removeItems(listOf(sku5), resultCallback)
                    }
                } catch (e: Exception) {
                    ErrorReporter.logError(e, "wishlist_module")
                }
            }

            // If the item is already in the wishlist we should unlike it
            metadataAdded = false
        } else {
            // toInt throws NumberFormatException on a non-numeric size; a null size falls back to
            // DEFAULT_INDEX.
            val pos = size?.toInt() ?: DEFAULT_INDEX
            val added = !(wishlistRepo as WishlistRepository).addItem(sku5, pos, false, resultCallback)
            if (added) {
                wishlistUpdated.postValue(Event(true))
            }
        }

        return metadataAdded
    }

    @JvmField val loadingState = MutableLiveData<Boolean>(false)

    /** Posted by the screen when a refine returns no products. */
    val noResultsEvent = MutableLiveData<Event<Boolean>>()

    /** Set by the screen once its views and observers are in place. */
    var isViewInitialised: Boolean = false

    /**
     * Reports, as a non-fatal warning, a result that came back without any refine filters.
     */
    fun reportMissingRefineFilters(response: CatalogueSearchResponseObject, message: String) {
        if (response.refineOption.isNullOrEmpty()) {
            ErrorReporter.logNonFatal(message, "Warning", Exception(message))
        }
    }

    /**
     * Applies a facet group's clear link from the see-all banner: the group's selections are
     * dropped and the list is searched again with the link.
     */
    fun applySeeAllLink(link: String?, optionGroup: SearchServiceResponse.Facet) {
        selectedValue = link
        selectedOptions.removeIf { it.group == optionGroup.name }
        search(false)
    }

    /**
     * Reports a product tile tap as a select-item event, at the product's position among the
     * loaded products, for the list under its current title.
     */
    fun logProductSelected(sku: String, name: String, price: Float) {
        analyticsService.track(
            AnalyticsEvent.SelectItemEvent(
                recentItems.indexOfFirst { it.sku == sku },
                titleLiveData.value.orEmpty(),
                SessionManager.getInstance().isLoggedIn(),
                AnalyticsEvent.ProductItem(id = sku, name = name, price = price)
            )
        )
    }
    val refreshEvent = MutableLiveData<Event<Boolean>>()
    val navigationEvents = MutableLiveData<Any?>()
    val wishlistUpdated = MutableLiveData<Event<Boolean>>()
    val errorMessage = MutableLiveData<Any?>()

    /**
     * Calls the search API to query and return items.
     * @param loadMore True if we are requesting additional items in the current search.
     */
    fun search(loadMore: Boolean) {
        // Only a fresh search signals a refresh; loading more pages keeps the current results.
        if (!loadMore) {
            refreshEvent.value = Event(true)
        }
        // Use parcelable to copy the searchq uery so there are no issues with references in the searchq uery
        val originalQuery = searchQuery
        // Round-tripping through a Parcel yields an independent copy, so setting searchUrl below
        // leaves searchQuery untouched.
        val queryCopy = originalQuery?.let {
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(it, 0)
                parcel.setDataPosition(0)
                val classLoader = CatalogueSearchQuery::class.java.classLoader
                parcel.readParcelable<CatalogueSearchQuery>(classLoader)
            } finally {
                // Recycled in finally so the pooled Parcel is returned even if reading fails.
                parcel.recycle()
            }
        } ?: CatalogueSearchQuery()

        if (!selectedValue.isNullOrEmpty()) {
            queryCopy.searchUrl = selectedValue
        }

        // Search with the copy of the original query
        searchServiceRepository.performSearch(
            queryCopy,
            SearchResultsCallback(
                this@WishlistViewModel,
                loadMore
            ),
            null,
            searchServiceRepository.deviceId
        )
    }

}
