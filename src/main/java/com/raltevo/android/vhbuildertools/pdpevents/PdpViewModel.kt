/*
 * Holds the state of a product detail page and runs the actions started from it. Mutable state
 * flows, plus a banner flow that emits once, feed mergedFlow: six of them are first folded into a
 * SelectionState, and ProductPageCollector turns the combined values into a PdpViewState.
 * uiStateFlow shares that state eagerly in viewModelScope, starting from a state that carries the
 * two feature flags. Public methods launch coroutines that write back into these flows and emit
 * one-off events on eventFlow. The repositories arrive as marker types and are cast to their
 * concrete classes at each use.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.productsource.Tagged
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.bag.data.AddToBagException
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpNavArgs
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpViewState
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * Feature flags are read from the remote config and A/B services while the instance is
 * constructed, so both services must be usable at that point.
 */
class PdpViewModel(
    private val actRepo: CoreActionMarker,
    val brand: Brand,
    private val productRepo: Tagged,
    private val wishlistRepo: WishlistDataMarker,
    val abTestingService: ABTestingService,
    val crashReportingService: CrashReportingService,
    val remoteConfigService: RemoteConfigService,
    val analyticsService: AnalyticsService,
    val context: Context,
    val deviceId: String,
) : ViewModel() {

    /**
     * Its otherProducts list is the last fallback that buildLookTriple uses for the inspiration
     * row.
     */
    val navArgsState = mutableStateOf<PdpNavArgs?>(null)

    /**
     * reload walks this list and refetches each product in it.
     */
    val skuListState = mutableStateOf(emptyList<Product>())

    /** The marker-typed repositories the DI graph passes, as the classes they are. */
    val wishlistRepository: WishlistRepository get() = wishlistRepo as WishlistRepository
    val productRepository: ProductDataRepository get() = productRepo as ProductDataRepository
    /**
     * Formats the current, was and saving prices in toProduct, using the currency symbol of each
     * product.
     */
    private val priceFormatter = PriceFormatter(context)

    /**
     * The second value holds the loaded details that buildLookTriple reads. reload passes the
     * first value as its refresh flag. It starts as false with no details.
     */
    val productDetailsFlow = MutableStateFlow<Pair<Boolean, ProductDetails?>>(false to null)
    private val reviewsFlow = MutableStateFlow<DisplayReviewResponse?>(null)
    val itemFlow = MutableStateFlow<String?>(null)
    /**
     * A cold flow: each collection fetches the section items once and emits a single banner, or
     * null when the fetch fails.
     */
    private val bannerFlow = flow {
        val banner = when (val result = (actRepo as ActConfigRepository).getSectionItems(false)) {
            is Result2.Success -> result.value as PdpBanner?
            is Result2.Failure -> null
        }
        emit(banner)
    }

    val lookProductsFlow = MutableStateFlow<ProductDetails.Colour?>(null)
    val selectedSkuFlow = MutableStateFlow<Sku7?>(null)
    val loadingFlow = MutableStateFlow(false)
    val selectedSkusFlow = MutableStateFlow<List<Sku5>>(emptyList())
    val errorFlow = MutableStateFlow(false)
    private val beInspiredFlow = MutableStateFlow<Triple<InspirationTab, List<Product>, BeInspiredItem?>?>(null)
    val visibilityFlow = MutableStateFlow(true)

    /**
     * Emits a new SelectionState whenever any of the six flows changes. The values arrive indexed
     * in the same order as the arguments above.
     */
    private val selectionFlow = combine(
        lookProductsFlow, selectedSkuFlow, loadingFlow,
        selectedSkusFlow, errorFlow, visibilityFlow,
    ) { values ->
        SelectionState(
            selectedColour = values[0] as ProductDetails.Colour?,
            selectedSku = values[1] as Sku7?,
            isRecommendEnabled = values[5] as Boolean,
            isAddingToBag = values[2] as Boolean,
            skusProcessingWishlist = values[3] as List<Sku5>,
            isSaved = values[4] as Boolean,
        )
    }

    /**
     * Computed once, during construction. Because && short-circuits, the A/B service is only asked
     * when the remote flag is on, and runBlocking holds the constructing thread until it answers.
     * For example, with the remote flag off the result is false and no A/B call is made.
     */
    val sizeGuideEnabled = run {
        val remoteFlag = remoteConfigService.isEnabled("feature_new_size_guide")
        remoteFlag && runBlocking {
            abTestingService.getFlagValue("feature_new_size_guide", false) as Boolean
        }
    }

    /**
     * Uses the same two-step check as sizeGuideEnabled. The result goes into the initial view
     * state and is passed on each sku change.
     */
    val taggstarEnabled = run {
        val remoteFlag = remoteConfigService.isEnabled("feature_taggstar")
        remoteFlag && runBlocking {
            abTestingService.getFlagValue("feature_taggstar", false) as Boolean
        }
    }

    /**
     * Indices follow the argument order: 0 product details, 1 reviews, 2 size filter, 3 banner,
     * 4 selection, 5 be-inspired; ProductPageCollector turns them into the page state.
     */
    private val mergedFlow = combineTransform<Any?, Any?>(
        productDetailsFlow, reviewsFlow, itemFlow, bannerFlow,
        selectionFlow, beInspiredFlow,
    ) { values ->
        ProductPageCollector(this@PdpViewModel)(this, values)
    }

    /**
     * Eagerly starts collecting as soon as the view model is built, so the banner fetch runs even
     * before the UI subscribes. combineTransform waits until every input has emitted once, so
     * subscribers see the initial PdpViewState at least until the banner fetch completes.
     */
    val uiStateFlow = mergedFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PdpViewState(sizeGuideEnabled, taggstarEnabled),
    )

    /**
     * This shared flow has no replay or buffer. An event emitted while nobody collects is dropped,
     * and with collectors present, emit suspends until each of them takes the event.
     */
    val eventFlow = MutableSharedFlow<PdpEvent>()

    /**
     * The sku is marked as processing before the coroutine starts, so the UI can show it at once.
     * The search query becomes an Int, so "42" gives 42, while null or "abc" gives 0. Because list
     * + and - are used, tapping the same sku twice adds it twice, and each callback removes one
     * copy.
     */
    fun selectSku(sku5: Sku5, searchQuery: String?, isDeeplink: Boolean) {
        selectedSkusFlow.update { it + sku5 }
        viewModelScope.launch {
            // addItem returns at once; its callback runs when the wishlist call completes.
            wishlistRepository.addItem(sku5, searchQuery?.toIntOrNull() ?: 0, isDeeplink) { _ ->
                selectedSkusFlow.update { it - sku5 }
            }
        }
    }

    /**
     * Fetches the products one after another inside a single coroutine. The results are not read
     * here.
     */
    fun reload() {
        viewModelScope.launch {
            skuListState.value.forEach {
                productRepository.fetchProduct(
                    Sku.toSku5(it.sku),
                    refresh = productDetailsFlow.value.first,
                )
            }
        }
    }

    /**
     * Converts the sku once, then starts three independent coroutines, so their order of
     * completion is not fixed.
     */
    fun onSkuChanged(sku: Sku) {
        val productSku = Sku.toSku5(sku)
        viewModelScope.launch { AttestationCheckLambda(productSku, taggstarEnabled) }
        viewModelScope.launch { buildLookTriple(productSku) }
        // The product's reviews (a page of up to 100) feed the reviews row and sheet.
        viewModelScope.launch { reviewsFlow.value = (productRepository.fetchReviews(productSku.value, 100) as? Result2.Success)?.value }
    }

    /**
     * Passes the product's current saved flag along with its sku to SavedToggleLambda.
     */
    fun onProductSelected(product: Product) {
        val sku = Sku.toSku5(product.sku)
        viewModelScope.launch { SavedToggleLambda(sku, product.isSaved, product) }
    }

    /**
     * Works like selectSku, but with a search value of 0 and not marked as a deeplink.
     */
    fun addSku(sku5: Sku5) {
        selectedSkusFlow.update { it + sku5 }
        viewModelScope.launch {
            wishlistRepository.addItem(sku5, 0, false) { _ ->
                selectedSkusFlow.update { it - sku5 }
            }
        }
    }

    /**
     * Picks the variant to add, adds it to the bag through the activity, records an analytics
     * event, and reports the outcome on eventFlow. While this runs, loadingFlow drives the
     * add-to-bag progress state.
     */
    fun trackProductAction(
        action: ActionsCompat,
        product: ProductDetails,
        selectedVariant: ProductDetails.Variant?,
        selectedColour: ProductDetails.Colour?,
        defaultDisplayVariant: ProductDetails.Variant,
        isRecommendProductEnabled: Boolean,
        onRecommendedProduct: () -> Unit
    ) {
        viewModelScope.launch {
            // Use the only variant, else the selected one, else the default display variant where allowed.
            var variant = selectedVariant
            if (product.variants.size == 1) {
                variant = product.variants[0]
            } else {
                if (variant == null) {
                    // The default display variant is skipped when the product has real sizes to
                    // choose from, has at most one size, has the colour "NO COLOUR", or is out of
                    // stock. For example, a product with sizes S, M and L and nothing selected
                    // gets null here.
                    variant = if (hasRealSizes(product, selectedColour) || product.sizes.size <= 1 || defaultDisplayVariant.colour == "NO COLOUR" || defaultDisplayVariant.isOos) null else defaultDisplayVariant
                }
            }

            // With no variant, the error flag is raised only when the chosen colour has sizes, so
            // the page can ask for one. The method returns before the loading state is set.
            if (variant == null) {
                if (product.sizesFor(selectedColour).isNotEmpty()) {
                    errorFlow.value = true
                }
                return@launch
            }

            loadingFlow.value = true
            try {
                (action as BaseActivity).addToBag(variant.sku7, variant.size, variant.price.toFloat(), product.name)
                analyticsService.trackEvent(
                    AnalyticsEvent.AddToBagEvent(
                        value = variant.price.toDouble(),
                        currency = product.currency.currencyCode,
                        item = product.toAnalyticsItem(variant)
                    )
                )
                // Reached only after both the bag call and the analytics call return without an
                // AddToBagException.
                eventFlow.emit(ItemAddedToBagMessage.INSTANCE)
            } catch (e: AddToBagException) {
                // Error code -22 produces a ProductAddedEvent carrying the sku5 value. Every other
                // code produces a message event with the exception's text.
                if (e.isErrorCodeMinus22()) {
                    eventFlow.emit(ProductAddedEvent(product.sku5.value))
                } else {
                    eventFlow.emit(MessageEvent(e.getText()))
                }
            }

            // The recommendation step runs after either a success or a handled failure, and before
            // the loading state is cleared.
            if (isRecommendProductEnabled) {
                recommendProductFlow(product.sku5.value, onRecommendedProduct)(this)
            }
            loadingFlow.value = false
        }
    }

    /**
     * Builds the contents of the inspiration row for a sku and publishes them on beInspiredFlow.
     * Every path emits a value, and null clears the row.
     */
    internal suspend fun buildLookTriple(sku: Sku5) {
        val details = productDetailsFlow.value.second
        val otherProducts = navArgsState.value?.otherProducts
        val matchingLook = findLookContainingSku(sku)
        // The sku itself is removed, so a look that holds only this sku leaves an empty list and
        // triggers the fallback.
        val lookSkus = matchingLook?.products?.map { it.productVariantCode.toSku5() }?.filterNot { it == sku }

        // Without a visible look for the sku, falls back to complete-the-set, then to the other products
        val lookTriple: Triple<InspirationTab, List<Product>, BeInspiredItem?>? =
            if (matchingLook == null || !matchingLook.visible || lookSkus.isNullOrEmpty()) {
                when {
                    // Complete-the-set only applies when details are already loaded and their
                    // completeTheSet list is not empty.
                    details != null && !details.completeTheSet.isNullOrEmpty() -> buildCompleteTheSet(details.completeTheSet!!)
                    !otherProducts.isNullOrEmpty() -> {
                        // The other products get their saved state refreshed from the wishlist,
                        // and their loading flag cleared.
                        val products = otherProducts.map { product ->
                            product.copy(isSaved = wishlistRepository.containsItem(Sku.toSku5(product.sku)), isLoading = false)
                        }
                        Triple(InspirationTab.OTHER_PRODUCTS, products, null)
                    }
                    else -> null
                }
            } else {
                buildLookTripleFor(lookSkus, matchingLook)
            }
        beInspiredFlow.emit(lookTriple)
    }

    /**
     * Returns the first look in which any product variant code starts with the sku, ignoring case;
     * for example, sku "ab123" matches "AB12345". The look's position is set to its index before
     * it is returned. A failed fetch gives an empty list, and so null.
     */
    private suspend fun findLookContainingSku(sku: Sku5): BeInspiredItem? {
        val allLooks = when (val result = (actRepo as ActConfigRepository).getBeInspiredItems(false)) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
        for (item in allLooks) {
            for (product in item.products) {
                if (product.productVariantCode.value.startsWith(sku.value, ignoreCase = true)) {
                    item.position = allLooks.indexOf(item)
                    return item
                }
            }
        }
        return null
    }

    /**
     * Products that toProduct rejects are dropped. No sku is marked as loading, because the list
     * passed in is empty.
     */
    private suspend fun buildLookTripleFor(skus: List<Sku5>, item: BeInspiredItem): Triple<InspirationTab, List<Product>, BeInspiredItem?> {
        val details = fetchProducts(skus)
        val products = details.mapNotNull { it.toProduct(emptyList()) }
        return Triple(InspirationTab.BE_INSPIRED, products, item)
    }

    /**
     * Same as buildLookTripleFor, but tagged COMPLETE_THE_SET and with no look item.
     */
    private suspend fun buildCompleteTheSet(skus: List<Sku5>): Triple<InspirationTab, List<Product>, BeInspiredItem?> {
        val details = fetchProducts(skus)
        val products = details.mapNotNull { it.toProduct(emptyList()) }
        return Triple(InspirationTab.COMPLETE_THE_SET, products, null)
    }

    /**
     * Entries that are not ProductDetails are dropped, and a failed fetch gives an empty list.
     * Cached data can be used, since refresh is false.
     */
    private suspend fun fetchProducts(skus: List<Sku5>): List<ProductDetails> {
        return when (val result = productRepository.fetchProducts(skus, refresh = false)) {
            is Result2.Success -> result.value.filterIsInstance<ProductDetails>()
            is Result2.Failure -> emptyList()
        }
    }

    /**
     * Reads the link flag on every call, blocking the calling thread for the A/B answer. With the
     * flag off, a brand other than HOMEESSENTIALS with sizes S and M gets CELL, while "ONE SIZE"
     * gives NONE.
     */
    internal fun sizeGuideMode(details: ProductDetails, brand: Brand, colour: ProductDetails.Colour?): SizeGuideStyle {
        val linkFlagEnabled = remoteConfigService.isEnabled("feature_new_pdp_size_guide_link") &&
            runBlocking { abTestingService.getFlagValue("feature_new_pdp_size_guide_link", false) as Boolean }
        return if (linkFlagEnabled) {
            details.pdpSizeGuideStyle
        } else {
            val realSizes = hasRealSizes(details, colour)
            if (brand != Brand.HOMEESSENTIALS && realSizes) SizeGuideStyle.CELL else SizeGuideStyle.NONE
        }
    }

    /**
     * Returns null when there is no variant or no main image. The price comes from the first
     * variant. The was and save texts are built only when those values exist, and a product is
     * flagged as loading when its sku is in skuList.
     */
    private fun ProductDetails.toProduct(
        skuList: List<Sku5>,
    ): Product? {
        val variant = variants.firstOrNull() ?: return null
        val imageUrl = baseProductImage?.main ?: return null
        val formattedPrice = priceFormatter.formatAmount(variant.price, currency.symbol)
        val formattedWasPrice = variant.wasPrice?.let { priceFormatter.formatAmount(it, currency.symbol) }
        val formattedSavePrice = variant.saving?.let { priceFormatter.formatAmount(it, currency.symbol) }
        val selectedColours = colourOptions.orEmpty()
        return Product(
            sku = sku5,
            offerNumber = offerNumber,
            price = formattedPrice,
            wasPrice = formattedWasPrice?.let { context.getString(StringRes.was_price, it) },
            savingPrice = formattedSavePrice?.let { context.getString(StringRes.save_price, it) },
            name = name,
            imageUrl = imageUrl,
            isSaved = wishlistRepository.containsItem(sku5),
            isLoading = skuList.contains(sku5),
            hasMultipleColours = selectedColours.isNotEmpty() &&
                selectedColours.none { it == "NO COLOUR" },
        )
    }

    /**
     * An exact sku match takes precedence over colour. A colour match skips out-of-stock variants,
     * and with neither given the result is null.
     */
    internal fun findVariant(product: ProductDetails, sku: Sku7?, colourCode: String?): ProductDetails.Variant? =
        when {
            sku != null -> product.variants.firstOrNull { it.sku7 == sku }
            colourCode != null -> product.variants.firstOrNull { it.colour == colourCode && !it.isOos }
            else -> null
        }

    companion object {
        /**
         * Each text section is added as a header, a paragraph and a line break, and only when its
         * text is neither null nor empty. The variant code row comes last, without a line break,
         * and only when the code is not empty.
         */
        fun buildDetailsComponents(context: Context, product: ProductDetails, variant: Sku) =
            arrayListOf<PdpProductDetailsBottomSheetComponent>().apply {
                val description = product.description
                if (!description.isNullOrEmpty()) {
                    add(
                        PdpProductDetailsBottomSheetComponent.HeaderComponent(
                            context.getString(StringRes.description),
                        ),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.ParagraphComponent(description),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.LineBreakComponent,
                    )
                }
                val specifications = product.pimSpecification
                if (!specifications.isNullOrEmpty()) {
                    add(
                        PdpProductDetailsBottomSheetComponent.HeaderComponent(
                            context.getString(StringRes.pdp_specifications),
                        ),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.ParagraphComponent(specifications),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.LineBreakComponent,
                    )
                }
                val careInstructions = product.careInstructions
                if (!careInstructions.isNullOrEmpty()) {
                    add(
                        PdpProductDetailsBottomSheetComponent.HeaderComponent(
                            context.getString(StringRes.care_instructions),
                        ),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.ParagraphComponent(careInstructions),
                    )
                    add(
                        PdpProductDetailsBottomSheetComponent.LineBreakComponent,
                    )
                }
                if (variant.value.isNotEmpty()) {
                    add(PdpProductDetailsBottomSheetComponent.TableRowComponent(context.getString(StringRes.product_variant_code), variant.value))
                }
            }

        /**
         * Every size for the colour must be a real size. So [S, M] gives true, while [ONE SIZE],
         * [S, NO SIZE] and an empty list give false.
         */
        fun hasRealSizes(product: ProductDetails, colour: ProductDetails.Colour?): Boolean {
            val sizes = product.sizesFor(colour)
            return when {
                sizes.isEmpty() -> false
                else -> sizes.all { it.name != "NO SIZE" && it.name != "ONE SIZE" }
            }
        }
    }
}
