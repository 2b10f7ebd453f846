/*
 * Holds the wishlist screen state and sends single-SKU add or remove requests. `state` merges five
 * flows into one lazily started StateFlow: wishlist items, the UK flag, selected SKUs, selected
 * products and active ids. `toggleSku` first marks the SKU as selected unless `midFlow` is set. It
 * then resolves the SKU to product details through a cache, builds a WishlistRequest and calls the
 * act repository. A successful add is reported to analytics and clears the selection.
 * `resolveSkuPairs` and `fetchProducts` share the `products` cache across calls.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success
import uk.co.ralvavio.nbrownapp.core.act.ActRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsProductEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsPurchaseEvent
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.products.data.ProductRepository
import uk.co.ralvavio.nbrownapp.products.data.ProductsService
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.SkuItem
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataSource
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMapper
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

/**
 * The casts in `state` and `fetchProducts` throw ClassCastException unless `wishlistRepo` is a
 * WishlistRepositoryImpl and `productRepo` is a ProductsService.
 */
class WishlistViewModel (
    private val actRepo: ActRepository,
    private val analyticsService: AnalyticsService,
    private val productRepo: ProductRepository,
    private val wishlistRepo: WishlistRepository
): ViewModel() {
    /**
     * Null until the first lookup; each refetch replaces the whole list, so products from earlier
     * fetches are dropped.
     */
    private var products: List<ProductDetails>? = null
    /**
     * An SKU is removed only after a successful request; on failure, or when no product matches,
     * it stays in the list.
     */
    private val _selectedSkus = MutableStateFlow<List<SkuItem>>(emptyList())
    private val _productDetails = MutableStateFlow<List<ProductDetails>>(emptyList())
    private val _isLoading = MutableStateFlow(false)

    /**
     * `combine` emits only after all five sources have emitted, so collectors see
     * WishlistState.Initial until then. `Lazily` starts the upstream on the first collector and
     * keeps it running for the life of `viewModelScope`.
     */
    val state: StateFlow<WishlistState> = combine(
        WishlistFlow(
            Wishlist(
                mapper = WishlistMapper(WishlistDataSource((wishlistRepo as WishlistRepositoryImpl).wishlist)),
                wvm = this,
            )
        ),
        flow { emit(actRepo.isUk()) },
        _selectedSkus,
        _productDetails,
        wishlistRepo.activeIds,
    ) { bagItems, isUk, selectedSkus, selectedProducts, selectedSkuIds ->
        WishlistState(
            bagItems = bagItems,
            selectedSkuIds = selectedSkuIds,
            selectedSkus = selectedSkus,
            selectedProducts = selectedProducts,
            isUk = isUk,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = WishlistState.Initial
    )

    private val _events = MutableSharedFlow<Event>()

    /**
     * `toggle` true adds and false removes; `midFlow` true leaves `_selectedSkus` untouched at
     * both ends.
     */
    fun toggleSku(sku5: Sku5, toggle: Boolean, midFlow: Boolean) {
        if (!midFlow) {
            _selectedSkus.update { currentSkus -> currentSkus + sku5 }
        }
        // The work runs in `viewModelScope`, so the caller returns at once and the request is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _isLoading.value = true

            // An empty result, including one caused by a failed product fetch, resets loading and
            // sends no request.
            val (_, selectedProduct) = resolveSkuPairs(listOf(sku5)).firstOrNull() ?: run {
                _isLoading.value = false
                return@launch
            }

            val wishlistRequest = selectedProduct.run {
                WishlistRequest(
                    listOf(
                        WishlistRequest.Item.from(
                            sku = sku5,
                            description = description,
                            supplierDetails = supplierDetails,
                            deliveryGroupFlags = deliveryGroupFlags,
                        ),
                    ),
                )
            }

            val result = if (toggle) {
                actRepo.addWishlistItem(wishlistRequest)
            } else {
                actRepo.removeWishlistItem(wishlistRequest)
            }

            when (result) {
                is Success<*> -> {
                    if (toggle) {
                        // Only an add is tracked, using the first variant; a product with no
                        // variants logs nothing.
                        selectedProduct.variants.firstOrNull()?.let { trackAddToWishlist(selectedProduct, it) }
                    }
                    _isLoading.update { false }
                    if (!midFlow) {
                        // `filterNot` removes every equal entry, so repeated toggles of the same
                        // SKU are cleared together.
                        _selectedSkus.update { currentSelectedSkus -> currentSelectedSkus.filterNot { it == sku5 } }
                    }
                }
                is Failure -> {
                    _isLoading.update { false }
                }
            }
        }
    }

    private suspend fun fetchProducts(skus: List<SkuItem>): List<ProductDetails> {
        val productSkus = skus.filterIsInstance<Sku5>()
        val variantSkus = skus.filterIsInstance<Sku7>()
        // Variant SKUs are reduced to their base Sku5, with variants listed first. For example,
        // [Sku7 A, Sku5 B] becomes [A as Sku5, B]. Duplicates are kept.
        val allBaseSkus = (variantSkus.map(Sku7::toSku5) + productSkus)
        // A failed fetch yields an empty list, so the caller finds no match rather than an error.
        return when (val productsResult = (productRepo as ProductsService).getProducts(allBaseSkus)) {
            is Success -> productsResult.value.products
            is Failure -> emptyList()
        }
    }

    // Reuses the cached products when every SKU is covered by them; otherwise fetches them again.
    private suspend fun resolveSkuPairs(skus: List<SkuItem>): List<Pair<SkuItem, ProductDetails>> {
        // An empty request returns without reading or changing the cache.
        if (skus.isEmpty()) return emptyList()
        var currentProducts = products

        // A cached product covers an SKU when the codes match case-sensitively and the SKU equals
        // the product SKU or one of its variant SKUs. The `!!` is reached only after the null
        // check has short-circuited.
        if (currentProducts == null ||
            skus.any { sku -> currentProducts!!.none { product ->
                sku.code.equals(product.sku.code, ignoreCase = false) &&
                        (product.sku == sku || product.variants.any { it.sku == sku })
            } }) {
            // Only the requested SKUs are fetched, so this list replaces the whole cache.
            currentProducts = fetchProducts(skus)
            products = currentProducts
        }

        // SKUs with no matching product are dropped, and the first matching product wins.
        return skus.mapNotNull { sku ->
            val matchedProduct = currentProducts.firstOrNull { product ->
                sku.code.equals(product.sku.code, ignoreCase = false) &&
                        (product.sku == sku || product.variants.any { it.sku == sku })
            }
            matchedProduct?.let { sku to it }
        }
    }

    private fun trackAddToWishlist(productDetails: ProductDetails, product: ProductDetails.Variant) {
        // The variant price fills both the Double `value` and the Float `price`. A product with no
        // categories sends an empty category, and `inStock` is the text "true" or "false".
        analyticsService.logEvent(
            AnalyticsPurchaseEvent(
                value = product.price.toDouble(),
                currency = productDetails.currency.getCurrencyCode(),
                event = AnalyticsProductEvent(
                    itemId = productDetails.sku.code,
                    itemBrand = productDetails.brand,
                    price = product.price.toFloat(),
                    itemCategory = productDetails.categories.firstOrNull() ?: "",
                    itemCategory2 = product.sku.code,
                    itemCategory3 = 1,
                    itemCategory4 = "",
                    itemListId = product.listId,
                    stockLevel = product.stockLevel.toString(),
                    inStock = "${!product.outOfStock}",
                    locality = product.sku.optionCode,
                ),
            )
        )
    }
}
