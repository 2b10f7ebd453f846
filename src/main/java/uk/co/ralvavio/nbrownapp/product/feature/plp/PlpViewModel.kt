/*
 * Turns search responses into product tiles and exposes them as one state flow. onSearchResponse
 * maps a response's products into Product values, checking wishlist status per item, and appends
 * them to the held list through appendProducts. The list and a filter text feed a name filter.
 * Both lists, the loading-more flag and the last search term are combined into PlpState.Results,
 * which starts as PlpState.Initial. markWishlisted flags one product in place, and reportError
 * logs a wrapped exception.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import go.CrashReportingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.core.act.ActRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.products.data.ProductRepository
import uk.co.ralvavio.nbrownapp.products.data.search.SearchProductsResponse
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

class PlpViewModel(
    private val actRepo: ActRepository,
    private val productRepo: ProductRepository,
    private val wishlistRepo: WishlistRepository,
    private val analyticsService: AnalyticsService,
    private val crashReportingService: CrashReportingService,
) :
    ViewModel() {

    /**
     * The image URL joins the base URL, a fixed full-width size segment and the image path;
     * wishlist status is looked up by sku5 while the tile keeps sku7.
     */
    private fun toProducts(searchProducts: List<SearchProductsResponse.Product>): ArrayList<Product> {
        val result = ArrayList<Product>()
        for (product in searchProducts) {
            result.add(
                Product(
                    sku7 = product.sku7,
                    price = product.price,
                    brand = product.brand,
                    colour = product.colour,
                    name = product.name,
                    imageUrl = product.image.baseUrl + "/plp_full_width_1/" + product.image.path,
                    isWishlisted = wishlistRepo.isWishlisted(product.sku5),
                    isSelected = false,
                    rating = product.rating,
                    reviewCount = product.reviewCount,
                    isNew = product.isNew
                )
            )
        }
        return result
    }

    fun appendProducts(moreProducts: List<Product>?) {
        // A null list counts as empty, so the first page becomes the whole list.
        val currentList = products.value ?: emptyList()
        val productsSearchTerm = searchTerm.value
        if (!moreProducts.isNullOrEmpty()) {
            // Only a non-empty page updates the last search term, so an empty page keeps the
            // previous one.
            lastSearchTerm.value = productsSearchTerm
        }
        // The loading-more flag is cleared whether or not any products arrived.
        isLoadingMore.value = false
        // New products go after the ones already held, and a null page keeps the current list.
        products.value = currentList + (moreProducts ?: emptyList())
    }

    private val filterText = MutableStateFlow("")

    val errorMessage = mutableStateOf<String?>(null)
    val searchTerm = mutableStateOf("")
    /**
     * Stays null until the first page is appended.
     */
    private val products = MutableStateFlow<List<Product>?>(null)
    private val lastSearchTerm = MutableStateFlow("")
    private val isLoadingMore = MutableStateFlow(false)
    val hasSearchResults = mutableStateOf(false)

    /**
     * Re-filters whenever the filter text or the products change.
     */
    private val filteredProducts = flow<List<Product>> {
        combine(products, filterText) { list, text ->
            list.orEmpty().filter { it.name.contains(text, ignoreCase = true) }
        }.collect { emit(it) }
    }

    fun reportError(error: String) {
        // The text gets a fixed prefix and is logged as an exception; nothing is thrown.
        val ex = Exception("PlpArg error: $error")
        crashReportingService.logException(ex)
    }

    private var searchResponse: SearchProductsResponse? = null

    /**
     * Until collected this holds PlpState.Initial, since sharing starts lazily. The four flows are
     * read by position, so their order must match the casts. The state's filterText field is
     * filled from lastSearchTerm.
     */
    val uiState: StateFlow<PlpState> =
        combine(
            products,
            filteredProducts,
            isLoadingMore,
            lastSearchTerm
        ) { arr ->
            PlpState.Results(
                products = arr[0] as List<Product>?,
                filteredProducts = arr[1] as List<Product>,
                isLoadingMore = arr[2] as Boolean,
                filterText = arr[3] as String,
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, PlpState.Initial)

    fun onSearchResponse(response: SearchProductsResponse) {
        searchResponse = response
        val responseProducts = response.results.value
        // True whenever the response has a results value, even one with no products.
        hasSearchResults.value = responseProducts != null
        viewModelScope.launch {
            // A response with no products passes null, which clears the loading flag and leaves
            // the list unchanged.
            appendProducts(response.results.value?.products?.let { toProducts(it) })
        }
    }

    fun markWishlisted(sku7: Sku7) {
        // Only the matching product gets isSelected and its wishlist flag set.
        products.update {
            // A null list stays null, and other products keep any selected flag they already had.
            it?.map { product ->
                when (product.sku7) {
                    sku7 -> {
                        Product(
                            sku7 = product.sku7,
                            price = product.price,
                            brand = product.brand,
                            colour = product.colour,
                            name = product.name,
                            imageUrl = product.imageUrl,
                            isWishlisted = true,
                            isSelected = true,
                            rating = product.rating,
                            reviewCount = product.reviewCount,
                            isNew = product.isNew
                        )
                    }
                    else -> {
                        product
                    }
                }
            }
        }
    }
}
