/*
 * Holds the state of a product list screen as LiveData and builds each catalogue search from a
 * base query plus the chosen filters. Toggling a filter changes selectedFilters, clears the single
 * selectedFilterValue, starts a fresh search and then records an analytics event. search copies
 * searchQuery, adds the filter values and passes the query to searchServiceRepository with a
 * SearchCallback, so searchServiceRepository must be assigned before the first search. Wish-list
 * taps go through WishListItemHelper, keyed by the first five characters of a sku.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import config.AppConfig
import events.Event
import filter.FilterOption
import models.SortOption
import product.Product
import tracking.EventData
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.core.analytics.FilterAnalyticsEvent
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListItemHelper
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery
import uk.co.ralvavio.nbrownapp.network.repositories.bloomreach.SearchServiceRepository
import uk.co.ralvavio.nbrownapp.screens.plp.filters.SelectedFilter

class ProductListPageViewModel(private val analyticsService: AnalyticsService) : ViewModel() {

    companion object {
        const val UNSET_INDEX: Int = 0
    }

    private val appConfig: AppConfig = AppConfig.getInstance()

    private val wishListRepository: WishListItemHelper = WishListItemHelper.getInstance()

    val searchTextLiveData = MutableLiveData<String?>("")

    private var products = arrayListOf<Product>()

    val productsLiveData = MutableLiveData<List<Product>>()

    private val loadedProductsBuffer = arrayListOf<Product>()

    val filtersAppliedLiveData = MutableLiveData(false)

    val productsLoadingLiveData = MutableLiveData<String>()

    val loadingLiveData = MutableLiveData<Event<Boolean>>()

    val errorLiveData = MutableLiveData<Boolean?>()

    val wishListResultLiveData = MutableLiveData<Event<Boolean>>()

    lateinit var searchServiceRepository: SearchServiceRepository

    var searchQuery: CatalogueSearchQuery? = null
    var selectedFilterValue: String? = null

    // Selected filters - list of key, value pairs
    val selectedFilters = arrayListOf<SelectedFilter>()


    private var isSearchPending = false
    private var isPagePending = false
    private var isSortPending = false
    private var pendingSearchTerm: String? = null
    private var pendingPageNumber: Int? = null
    private var pendingSortKey: String? = null
    private var pendingCategory: String? = null
    var searchText: String = ""
    var pageIndex: Int = UNSET_INDEX
    var sortOption: SortOption? = null

    var isLoadingMore = false
    var totalProductCount: Int = 0

    var isFirstLoad = true

    /**
     * The action comes from the option's state before any toggle: a selected option gives Cleared
     * when removed is true or Deselected otherwise, and an unselected option gives Selected.
     */
    fun trackFilterChange(filter: FilterOption, groupTitle: String, removed: Boolean) {
        val action = when {
            filter.isSelected -> if (removed) "Cleared" else "Deselected"
            else -> "Selected"
        }
        val event = FilterAnalyticsEvent(
            label = filter.label,
            filterName = groupTitle,
            action = action
        )
        analyticsService.trackEvent(event)
    }

    // Up to the last 20 loaded products other than the given sku; fewer than 5 gives none
    fun getRecentProductsExcluding(sku: String): List<Product> {
        val size = products.size
        // coerceAtLeast keeps the start at 0 when fewer than 20 products are loaded; with 30
        // products the window covers indices 10 to 29.
        val recentProducts = products.subList((size - 20).coerceAtLeast(0), size)
        val otherProducts = recentProducts.filter { sku != it.sku }
        // Example: 6 recent products with one matching sku leaves 5, which are returned, while 5
        // with one match leaves 4 and gives an empty list.
        return if (otherProducts.size < 5) emptyList() else otherProducts
    }

    fun toggleFilter(groupTitle: String, option: FilterOption) {
        if (option.isSelected) {
            // Removal matches on both group title and label, so every entry with that pair is
            // dropped, duplicates included.
            selectedFilters.removeIf { it.groupTitle == groupTitle && it.option.label == option.label }
        } else {
            selectedFilters.add(SelectedFilter(groupTitle, option))
        }
        // With the single value cleared, the search that follows uses only the entries in
        // selectedFilters.
        selectedFilterValue = null
        search(false)
        // toggleFilter always passes removed as false, so the tracked action here is Deselected or
        // Selected.
        trackFilterChange(option, groupTitle, false)
    }

    fun addToWishList(
        sku: String, imageUrl: String?, name: String, eventData: EventData, onComplete: ((Boolean) -> Unit)?
    ): Boolean {
        // A sku shorter than five characters falls back to an empty product number.
        val productNumber = if (sku.length >= 5) sku.substring(0, 5) else ""
        // An item already in the wish list is removed; otherwise the add is tracked in mPulse and
        // attempted. onComplete is passed through in both cases.
        val result = if (WishListItemHelper.containsProduct(productNumber)) {
            wishListRepository.removeItem(productNumber, onComplete = onComplete)
            Pair(false, false)
        } else {
            MPulseAnalyticsHelper.trackAddToWishList()
            val added = wishListRepository.addItem(productNumber, "", "", imageUrl, false, onComplete)
            Pair(true, added)
        }
        if (result.d()) {
            wishListResultLiveData.postValue(Event(true))
        }
        return result.c()
    }

    fun search(loadMore: Boolean) {
        // The loading event is only raised for a fresh search, not when appending a page, and
        // setValue means this must run on the main thread.
        if (!loadMore) {
            loadingLiveData.setValue(Event(true))
        }

        // Writing searchQuery to a Parcel and reading it back gives a separate instance to add
        // filters to, so searchQuery stays the base for later searches. A null searchQuery or a
        // null read result falls back to an empty CatalogueSearchQuery.
        val baseQuery = searchQuery?.let {
            val parcel = Parcel.obtain()
            val classLoader = CatalogueSearchQuery::class.java.classLoader
            try {
                parcel.writeParcelable(it, 0)
                parcel.setDataPosition(0)
                parcel.readParcelable<CatalogueSearchQuery>(classLoader)
            } finally {
                // recycle sits in finally, so the parcel goes back to the pool even if writing or
                // reading throws.
                parcel.recycle()
            }
        } ?: CatalogueSearchQuery()

        val filterVal = selectedFilterValue
        // A null or empty filter value adds no filter of its own.
        if (!filterVal.isNullOrEmpty()) {
            baseQuery.addFilter(filterVal)
        }
        for (selected in selectedFilters) {
            val value = selected.option.value
            // Values equal to selectedFilterValue are skipped so it is not added twice: with
            // filter value x and selected values x and y, the query gets x once, then y.
            if (!value.isNullOrEmpty() && value != filterVal) {
                baseQuery.addFilter(value)
            }
        }

        // SearchCallback receives this view model and the loadMore flag, and the search result is
        // handled there, not here.
        val callback = SearchCallback(this, loadMore)
        searchServiceRepository.search(baseQuery, callback)
    }

    fun updateSearchTitle() {
        // Title precedence is typed searchText, then a non-blank searchTerm from searchQuery, else
        // an empty string, so a blank searchTerm gives an empty title.
        val title = when {
            searchText.isNotEmpty() -> searchText
            searchQuery?.searchTerm
                .isNullOrBlank()
                .not() -> searchQuery?.searchTerm
            else -> ""
        }
        searchTextLiveData.setValue(title)
    }
}
