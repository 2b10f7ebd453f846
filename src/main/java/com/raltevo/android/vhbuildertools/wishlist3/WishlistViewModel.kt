package com.raltevo.android.vhbuildertools.wishlist3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.productsource.Tagged
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import com.raltevo.android.vhbuildertools.wishlistops.WishlistItem
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import com.raltevo.android.vhbuildertools.network.Result2
import kotlin.coroutines.EmptyCoroutineContext

class WishlistViewModel(
    private val actRepo: CoreActionMarker,
    private val analyticsService: AnalyticsService,
    private val productRepo: Tagged,
    val wishlistRepo: WishlistDataMarker,
    remoteConfigService: RemoteConfigService,
    private val abTestingService: ABTestingService,
    val brand: Brand,
) : ViewModel() {

    val uiState: StateFlow<PreviewConstantsHolder>
    val events: MutableSharedFlow<Any?>
    internal val _sku5List: MutableStateFlow<List<Sku5>>
    private val _sku7List: MutableStateFlow<List<Sku7>>
    private val _isLoading: MutableStateFlow<Boolean>
    private var productDetails: List<ProductDetails>? = null
    private val taggstarFlag: Boolean

    init {
        // The cached wishlist's items (none while nothing is cached), then each as its option Sku7
        // when one was chosen, else its Sku5.
        val wishlistOps = (wishlistRepo as WishlistRepository).wishlistState.map { it?.items.orEmpty() }
        val wishlistSource = wishlistOps.map { items -> items.map<WishlistItem, Sku> { item -> item.variant ?: item.sku5 } }
        val tagged = TaggedFlow(wishlistSource, this)
        val products = DedupFlow(tagged)
        val recommendations = flow {
            val res = (actRepo as ActConfigRepository).getBeInspiredItems(false)
            emit(
                when (res) {
                    is Result2.Success -> res.value
                    is Result2.Failure -> emptyList()
                }
            )
        }
        _sku5List = MutableStateFlow(emptyList())
        _sku7List = MutableStateFlow(emptyList())
        val sharedLoading = (wishlistRepo as WishlistRepository).loadingState
        _isLoading = MutableStateFlow(false)
        // The A/B flag is only consulted when the remote feature switch is on
        taggstarFlag = if ((remoteConfigService as RemoteConfig).isFeatureEnabled("feature_taggstar")) {
            // This blocks the constructing thread until the flag value is read, so the flag is
            // fixed before any product fetch uses it.
            runBlocking(EmptyCoroutineContext) {
                (abTestingService as VisitorFlagsManager).getFlagValue("feature_taggstar", false) as? Boolean ?: false
            }
        } else {
            false
        }

        // Loading wins over every other state, so a null product list shows as an error only once
        // the wishlist repository reports it is not loading.
        uiState = combine(products, recommendations, _sku5List, _sku7List, sharedLoading) { list, items, sku5, sku7, loading ->
            when {
                loading -> LoadingState.INSTANCE
                list == null -> ErrorState.INSTANCE
                list.isNotEmpty() -> {
                    // This mutates the items in place and reruns on every emission, so the flags
                    // always reflect the latest sku5 and sku7 lists.
                    list.forEach { it.selected = sku5.contains(it.sku) }
                    list.forEach { it.wishlisted = sku7.contains<Sku>(it.sku) }
                    ItemsLoaded(list)
                }
                // Recommendations are shown only when the wishlist is empty; a failed
                // recommendations fetch leaves the list empty and falls through to EmptyState.
                items.isNotEmpty() -> ItemsState(items)
                else -> EmptyState.INSTANCE
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = InitialState,
            )

        events = MutableSharedFlow()
    }

    fun sendAnalyticsEvent(
        product: ProductDetails,
        variant: ProductDetails.Variant
    ) {
        // One AddToBag event always reports a quantity of 1, with the variant's price used for
        // both the value and the item price.
        val event = AnalyticsEvent.AddToBagEvent(
            value = variant.price.toDouble(),
            currency = product.currency.currencyCode,
            item = product.toAnalyticsItem(variant)
        )
        analyticsService.track(event)
    }

    private suspend fun fetchProductDetails(skus: List<Sku>): List<ProductDetails>? {
        val sku5s = skus.filterIsInstance<Sku5>()
        // Sku7 values are converted to their Sku5 form because the fetch takes only sku5 codes.
        val sku7s = skus.filterIsInstance<Sku7>().map { it.toSku5() }
        // The repository's refresh flag is sent as includeTags, so it carries the Taggstar flag.
        val fetchResult = (productRepo as ProductDataRepository).fetchProducts(
            skus = sku5s + sku7s, refresh = taggstarFlag)

        val fetchedProducts = when (fetchResult) {
            is Result2.Success -> fetchResult.value as List<ProductDetails>
            is Result2.Failure -> return null
        }
        val fetchedSkus = fetchedProducts.map { it.sku5 }
        // Missing SKUs are compared as sku5 values, so one absent product removes both its sku5
        // and any converted sku7 entries.
        val missingSkus = (sku5s + sku7s).filter { it !in fetchedSkus }

        // Drop wishlist entries whose products were not returned, and wait for it
        if (missingSkus.isNotEmpty()) {
            // Awaiting here makes the removal finish before the fetched products are returned.
            viewModelScope.async {
                (wishlistRepo as WishlistRepository).removeItems(missingSkus, null)
            }.await()
        }

        return fetchedProducts
    }

    internal suspend fun matchSkusToDetails(skus: List<Sku>): List<Pair<Sku, ProductDetails>>? {
        return if (skus.isEmpty()) {
            emptyList()
        } else {
            // The cached products are reused only when they cover every requested SKU
            val cached = productDetails?.takeIf {
                cached -> skus.all { sku -> cached.any { it.isSkuMatch(sku) } }
            }
            // A failed fetch returns null without touching the cache, so the previous details stay
            // in place.
            val products = cached ?: fetchProductDetails(skus) ?: return null
            productDetails = products
            // SKUs with no matching product are dropped, so the result can be shorter than the
            // input.
            skus.mapNotNull { sku ->
                products.firstOrNull { it.isSkuMatch(sku) }?.let { sku to it }
            }
        }
    }

    /**
     * A product matches only when the SKU's value contains this product's sku5 code and the SKU is
     * either that sku5 itself or one of its variant SKUs.
     */
    private fun ProductDetails.isSkuMatch(sku: Sku): Boolean {
        return sku.value.contains(sku5.value) && (sku5 == sku || variants.any { it.sku7 == sku })
    }

    class TaggedFlow(
        private val flow: Flow<List<Sku>>,
        private val wishlistViewModel: WishlistViewModel
    ) : Flow<List<Pair<Sku, ProductDetails>>?> {
        override suspend fun collect(collector: FlowCollector<List<Pair<Sku, ProductDetails>>?>) {
            // Each SKU list is matched to its product details (null when the fetch failed).
            flow.collect { skus -> collector.emit(wishlistViewModel.matchSkusToDetails(skus)) }
        }
    }

    /** True while refresh() reloads the wishlist (the screen's pull-to-refresh indicator). */
    val isRefreshing: StateFlow<Boolean> get() = _isLoading

    /** The snackbar messages among the events (moved to bag, bag limit reached, errors). */
    val messages: Flow<PreviewDataHolder> = events.filterIsInstance<PreviewDataHolder>()

    /** Whether Taggstar tags are shown (remote feature switch and A/B flag, read at creation). */
    val taggstarEnabled: Boolean get() = taggstarFlag

    /** Pull to refresh: clears and reloads the wishlist (WishlistClearAction). */
    fun refresh() {
        viewModelScope.launch {
            _isLoading.value = true
            WishlistClearAction(this@WishlistViewModel).invoke(this)
            _isLoading.value = false
        }
    }

    /** Removes the product from the wishlist. */
    fun deleteWishlistItem(productId: String) = addSku(Sku5(productId), false, false)

    /** Replaces the product's wishlist entry with the chosen option (AddToWishlistAction). */
    fun onWishlistItemOptionSelected(productId: String, option: Sku7) {
        viewModelScope.launch { AddToWishlistAction(this@WishlistViewModel, Sku5(productId), option).invoke(this) }
    }

    /**
     * Tracks the product's removal from the wishlist (currency and price of its selected option),
     * as sendAnalyticsEvent does for the add to bag.
     */
    fun trackDelete(productId: String) {
        val item = (uiState.value as? ItemsLoaded)?.items?.firstOrNull { it.sku.value == productId } ?: return
        val variant = item.product.variants.firstOrNull { it.sku7 == item.selectedVariant.sku7 } ?: return
        analyticsService.track(
            AnalyticsEvent.RemoveFromWishlistEvent(item.product.currency.currencyCode, variant.price.toDouble(), productId)
        )
    }

    /** Adds the product's selected option to the bag through the hosting activity (AddToBagAction). */
    fun moveToBag(productId: String, actions: ActionsCompat) {
        val item = (uiState.value as? ItemsLoaded)?.items?.firstOrNull { it.sku.value == productId } ?: return
        val variant = item.product.variants.firstOrNull { it.sku7 == item.selectedVariant.sku7 } ?: return
        viewModelScope.launch {
            AddToBagAction(
                { sku, name, price, brand -> AddToBagFunction(actions)(sku, name, price, brand) },
                variant,
                item.product,
                this@WishlistViewModel,
                item
            ).invoke(this)
        }
    }

    fun addSku(sku5: Sku5, isInBasket: Boolean, runWishlist: Boolean) {
        // The SKU is recorded locally only when it is being removed, so the item's isInRecs flag
        // is set on the next emission.
        if (!runWishlist) {
            _sku5List.update { currentList ->
                currentList + sku5
            }
        }
        // The repository call runs in viewModelScope, so it is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            if (runWishlist) {
                // Moved to the bag (AddToBagAction): it leaves the wishlist as a removed item does,
                // as RemoveSkuFromWishlistLambda's isCalledFromMoveToBag removes it.
                (wishlistRepo as WishlistRepository).removeItems(listOf(sku5), null)
            } else {
                (wishlistRepo as WishlistRepository).removeItems(listOf(sku5), null)
            }
        }
    }

    private class DedupFlow(
        private val flow: Flow<List<Pair<Sku, ProductDetails>>?>
    ) : Flow<List<PreviewProduct>?> {
        override suspend fun collect(collector: FlowCollector<List<PreviewProduct>?>) {
            flow.collect(ProductListMapper(collector))
        }
    }
}
