/*
 * Holds the product list page state for one search. Products build up in a flow that is combined
 * with an optional promo banner, a paging flag and a no-results term to give uiState. Responses
 * come in through onSearchResponse, which stores the latest response for paging, filters and sort,
 * then hands it to SearchResultsLoader to append tiles. Filter, sort and clear calls set the list
 * back to null, which shows loading, then request a new first page. Pagination fills the stored
 * response's URL template with the next page number. Wishlist taps mark a tile as loading, call
 * the wishlist repository, then write back the saved flag it reports.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.logging.log
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.plp.PlpUiState.Loading
import com.raltevo.android.vhbuildertools.plp.PlpUiState.LoadedState
import com.raltevo.android.vhbuildertools.plp.PlpUiState.NoResults
import com.raltevo.android.vhbuildertools.productsearch.ProductSearchRepository
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import com.raltevo.android.vhbuildertools.promo.PromoBannerData
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.network.Result2.Failure
import com.raltevo.android.vhbuildertools.network.Result2.Success
import com.raltevo.android.vhbuildertools.wishlistevents.WishListAddAction
import com.raltevo.android.vhbuildertools.wishlistevents.WishListRemoveAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.plp.feature.PlpNavArgs
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * actRepo must be an ActConfigRepository and wishlistRepo a WishlistRepository, because both are
 * cast to those types where they are used and the casts throw otherwise.
 */
class SearchViewModel(
    private val actRepo: CoreActionMarker,
    internal val productRepo: ProductSearchRepository,
    private val wishlistRepo: WishlistDataMarker,
    private val abTestingService: ABTestingService,
    private val analyticsService: AnalyticsService,
    internal val brand: Brand,
    remoteConfigService: RemoteConfigService,
    private val crashReportingService: CrashReportingService
) : ViewModel() {

    /**
     * Sent as the list name in select-item and wishlist analytics events; this class only reads
     * it.
     */
    internal val pendingQuery = MutableStateFlow("")
    /**
     * onClearFilters uses searchUrl from here, and reload uses searchTerm as the text fallback
     * when the url is null or empty.
     */
    internal val navArgs = mutableStateOf<PlpNavArgs?>(null)
    private val errorMessage = mutableStateOf<String?>(null)
    /**
     * True when the latest response's lazyValue holds a value; SearchResultsLoader sets it back to
     * false when a response has no products.
     */
    internal val hasPromoBanner = mutableStateOf(false)
    /**
     * The typed term of a text search; it is copied into searchTermFlow only while the list stays
     * empty, so the no-results state can name it.
     */
    internal val searchTermState = mutableStateOf("")
    /**
     * Null means nothing has loaded, which shows Loading; any list, even an empty one, counts as
     * loaded. Pages are appended, so the list grows over pagination until reload sets it back to
     * null.
     */
    private val products = MutableStateFlow<List<Product>?>(null)
    /**
     * Any non-empty value switches uiState to NoResults whatever the products are; appendProducts
     * resets it to empty once there are products.
     */
    internal val searchTermFlow = MutableStateFlow("")

    /**
     * Its currentPage and numPages drive hasMore and onPagination, and its filterGroups and
     * sortOptions feed LoadedState. It is read inside combine but is not a flow itself, so a
     * change to it only shows when one of the combined flows next emits.
     */
    private var response: SearchProductsResponse? = null

    /**
     * True only when both the remote config flag and the A/B flag are on; it is fixed at
     * construction.
     */
    val taggstarEnabled: Boolean

    /**
     * onPagination sets this true while a next page is loading, and sets it false when no page is
     * due or the request fails; appendProducts also clears it. Its value goes to LoadedState as
     * searchFailed.
     */
    internal val searchFailed: MutableStateFlow<Boolean>

    val uiState: StateFlow<PlpUiState>

    init {
        // First promo banner flagged for the product list page, if any
        val promoBanner = flow {
            // A Failure gives no banner rather than an error, and invalidateCache = false lets
            // cached banners be used.
            val promoBanner = when (val result = (actRepo as ActConfigRepository).getActivePromoBanners(invalidateCache = false)) {
                is Success -> result.value
                is Failure -> null
            }?.filter { it.showInPlp }?.firstOrNull()
            // Emits exactly once, with null when no banner qualifies; combine produces nothing
            // until every source has emitted, so this emission is needed for any state past the
            // initial Loading.
            emit(promoBanner?.let {
                PromoBannerData(
                    promoCode = it.offerCode,
                    promoDescription = it.offerTitle,
                    promoTerms = it.offerTerms
                )
            })
        }

        // Because of &&, the A/B flag is only fetched when remote config has the feature on;
        // runBlocking then waits for it on the constructing thread.
        taggstarEnabled =
            remoteConfigService.isEnabled("feature_taggstar") &&
                    runBlocking { abTestingService.getFlagValue("feature_taggstar", false) as Boolean }

        searchFailed = MutableStateFlow(false)

        val combined =
            combine(products, promoBanner, searchFailed, searchTermFlow) { products, promoBanner, searchFailed, searchTerm ->
                when {
                    // A non-empty term wins over products, then a non-null list, else Loading.
                    // Example: appendProducts(empty) on a null list with searchTermState "boots"
                    // gives NoResults("boots"). With searchTermState "", the same call gives a
                    // LoadedState with an empty list.
                    searchTerm != "" -> NoResults(searchTerm)
                    // hasMore compares pages of the stored response: page 2 of 5 gives true, page
                    // 5 of 5 gives false, and no response gives false.
                    products != null -> LoadedState(
                        plpList = products,
                        sortOption = promoBanner,
                        filterGroups = response?.filterGroups ?: emptyList(),
                        sortOptions = response?.sortOptions ?: emptyList(),
                        hasMore = response?.let { it.currentPage < it.numPages } ?: false,
                        searchFailed = searchFailed
                    )
                    else -> Loading
                }
            }
        // Collection starts at the first subscriber and runs for the ViewModel's life; Loading is
        // the value until combine first emits.
        uiState = combined.stateIn(viewModelScope, SharingStarted.Lazily, Loading)
    }

    /**
     * Called for each page and for empty or failed results; null newProducts count as empty, and a
     * null list turns non-null here, which moves uiState off Loading.
     */
    fun appendProducts(newProducts: List<Product>?) {
        // Only an empty first page publishes the stored term, so a page with products never
        // switches the screen to the no-results state.
        if (newProducts.isNullOrEmpty() && products.value.isNullOrEmpty()) {
            searchTermFlow.value = searchTermState.value
        } else {
            searchTermFlow.value = ""
        }
        // Any page landing ends the paging flag that onPagination set.
        searchFailed.value = false
        products.value = (products.value ?: listOf()) + (newProducts ?: listOf())
    }

    fun reportError(e: String?) {
        // A null message appears in the logged text as null.
        crashReportingService.log(Exception("PlpArg error: $e"))
    }

    fun onSearchResponse(response: SearchProductsResponse) {
        // Stored before the loader runs, so hasMore, filters and sort in the next combined state
        // come from this response; the tiles are appended asynchronously in viewModelScope.
        this.response = response
        hasPromoBanner.value = response.lazyValue.value != null
        viewModelScope.launch {
            SearchResultsLoader(this@SearchViewModel, response).invoke()
        }
    }

    /**
     * Only isLoading changes here; changeWishlist sets isSaved after the wishlist call. With a
     * null list, null is compared and set again, so nothing changes.
     */
    fun updateWishlistFlag(sku: Sku) {
        // Retry until the list is swapped without a concurrent change in between
        do {
            val oldProducts = products.value
            val newProducts = oldProducts?.map {
                if (it.sku == sku) it.copy(isLoading = true)
                else it
            }
        } while (!products.compareAndSet(oldProducts, newProducts))
    }

    /**
     * Loads the next page, as the view-based list does: the response's page URL template gets the
     * next page number in place of "{n}". searchFailed stays true while the page loads.
     */
    fun onPagination() {
        // A local copy, so the null check, the page check and the URL all use one response even if
        // the field is replaced.
        val response = response
        // Example: with currentPage 3 and numPages 3, nothing is requested.
        if (response == null || response.currentPage >= response.numPages) {
            searchFailed.value = false
            return
        }
        searchFailed.value = true
        // Example: pageUrl "/search?page={n}" with currentPage 2 requests "/search?page=3".
        val nextPage = SearchUrl(response.pageUrl.replace("{n}", (response.currentPage + 1).toString()))
        viewModelScope.launch {
            // On success the new response replaces the stored one and its products are appended to
            // the current list; on failure only the flag is cleared.
            when (val result = productRepo.searchForPath(nextPage)) {
                is Success -> onSearchResponse(result.value)
                is Failure -> searchFailed.value = false
            }
        }
    }

    /** Reloads the list with the facet chosen, or cleared when it was chosen: its url is the search so. */
    fun onFilterClick(filter: SearchProductsResponse.Filter) = reload(filter.url)

    /** Reloads the list in the chosen order. */
    fun onSortClick(option: SearchProductsResponse.SortOption) = reload(option.url)

    /** Clears the facets and the sort: the list of the search as it opened. */
    fun onClearFilters() = reload(navArgs.value?.searchUrl)

    // The list shows loading until the new first page replaces it; a failure keeps the old list.
    private fun reload(url: String?) {
        val shown = products.value
        // Must go back to null so that appendProducts starts the new first page as a fresh list
        // instead of appending it to the old one.
        products.value = null
        viewModelScope.launch {
            // A null or empty url falls back to a text search on the nav args' term, or on an
            // empty term if there is none.
            val result = if (!url.isNullOrEmpty()) productRepo.searchForPath(SearchUrl(url))
            else productRepo.searchByText(navArgs.value?.searchTerm.orEmpty())
            when (result) {
                is Success -> onSearchResponse(result.value)
                is Failure -> products.value = shown
            }
        }
    }

    // Reports the tapped tile as a select-item event for the list under its title.
    fun onProductClick(product: Product, position: Int) {
        // The position is passed as given, and the login state is read from SessionManager at tap
        // time.
        analyticsService.track(
            AnalyticsEvent.SelectItemEvent(
                position,
                pendingQuery.value,
                SessionManager.getInstance().isLoggedIn(),
                AnalyticsEvent.ProductItem(id = product.sku.value, name = product.name)
            )
        )
    }

    fun onAddToWishlist(product: Product, analytics: AnalyticsService) {
        // The event is tracked before the wishlist call, so it is sent even if the call fails
        // later.
        analytics.track(WishListAddAction(product.sku, pendingQuery.value))
        changeWishlist(product, true)
    }

    fun onRemoveFromWishlist(product: Product, analytics: AnalyticsService) {
        analytics.track(WishListRemoveAction(product.sku, pendingQuery.value))
        changeWishlist(product, false)
    }

    // The tile shows a spinner until the wishlist call ends, then the saved flag the wishlist holds.
    private fun changeWishlist(product: Product, save: Boolean) {
        updateWishlistFlag(product.sku)
        val repo = wishlistRepo as WishlistRepository
        // Removal and the saved check use the sku5 form, while adding sends the full sku with its
        // offer number.
        val sku5 = Sku.toSku5(product.sku)
        viewModelScope.launch {
            if (save) {
                // A missing or non-numeric offer number is sent as 0.
                repo.addItems(listOf(product.sku to (product.offerNumber?.toIntOrNull() ?: 0)), false)
            } else {
                repo.removeItems(listOf(sku5), null)
            }
            // The saved flag is read back from the repository, not taken from save, so a tile
            // whose call did not take effect shows what the repository holds.
            products.value = products.value?.map {
                if (it.sku == product.sku) it.copy(isLoading = false, isSaved = repo.containsItem(sku5)) else it
            }
        }
    }

    fun onSortTabClick() {
        analyticsService.track(AnalyticsEvent.SortByInteractionEvent("Opened Tab"))
    }

    fun onFilterTabClick() {
        analyticsService.track(AnalyticsEvent.FilterInteractionEvent("Opened Tab"))
    }

    companion object {
        /**
         * The image URL puts a fixed size segment between base and path: base "B" and path "p.jpg"
         * give "B/plp_full_width_1/p.jpg". isSaved asks the wishlist for each product, and only
         * the first Taggstar tag is kept.
         */
        internal fun toProductList(
            viewModel: SearchViewModel,
            products: List<SearchProductsResponse.Product>
        ): MutableList<Product> = products.map { product ->
            Product(
                sku = product.sku7,
                name = product.name,
                imageUrl = "${product.imageUrl.baseUrl}/plp_full_width_1/${product.imageUrl.path}",
                averageRating = product.averageRating,
                numReviews = product.numReviews,
                price = product.price,
                wasPrice = product.wasPrice,
                savingPrice = product.savePrice,
                offerNumber = product.hOfferCode,
                isSaved = (viewModel.wishlistRepo as WishlistRepository).containsItem(product.sku5),
                isLoading = false,
                hasMultipleColours = product.hasMultipleColours,
                tag = product.taggstarTags?.firstOrNull()
            )
        }.toMutableList()
    }
}
