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
import com.raltevo.android.vhbuildertools.t20.ActionsCompat
import com.raltevo.android.vhbuildertools.v20.Brand
import com.raltevo.android.vhbuildertools.w20.RemoteConfigService
import com.raltevo.android.vhbuildertools.wh.formatPrice
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpNavArgs
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpViewState
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker

class PdpViewModel(
    private val actRepo: CoreActionMarker,
    private val brand: Brand,
    private val productRepo: Tagged,
    private val wishlistRepo: WishlistDataMarker,
    private val abTestingService: ABTestingService,
    private val crashReportingService: CrashReportingService,
    private val remoteConfigService: RemoteConfigService,
    private val analyticsService: AnalyticsService,
    private val context: Context,
    private val deviceId: String,
) : ViewModel() {

    val navArgsState = mutableStateOf<PdpNavArgs?>(null)

    val skuListState = mutableStateOf(emptyList<Sku5>())

    private val productDetailsFlow = MutableStateFlow<Pair<Boolean, ProductDetails?>>(false to null)
    private val lookFlow = MutableStateFlow<Triple<InspirationTab, List<Product>, BeInspiredItem?>?>(null)
    private val itemFlow = MutableStateFlow<BeInspiredItem?>(null)
    /**
     * This cold flow emits exactly one value. A failed request becomes null, so the banner is
     * simply absent rather than surfacing an error.
     */
    private val bannerFlow = flow {
        val banner = when (val result = actRepo.getSectionItems(false)) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
        emit(banner)
    }

    private val lookProductsFlow = MutableStateFlow<Product?>(null)
    private val selectedSkuFlow = MutableStateFlow<Sku5?>(null)
    private val loadingFlow = MutableStateFlow(false)
    private val selectedSkusFlow = MutableStateFlow<List<Sku5>>(emptyList())
    private val errorFlow = MutableStateFlow(false)
    private val resultFlow = MutableStateFlow<Triple<InspirationTab, List<Product>, BeInspiredItem?>?>(null)
    private val visibilityFlow = MutableStateFlow(true)

    /**
     * The array form of combine passes values in the order listed, so index 0 is look products, 1
     * the selected sku, 2 loading, 3 selected skus, 4 error and 5 visibility. Reordering the
     * arguments without updating the indices breaks the casts below.
     */
    private val selectionFlow = combine(
        lookProductsFlow, selectedSkuFlow, loadingFlow,
        selectedSkusFlow, errorFlow, visibilityFlow,
    ) { values ->
        SelectionState(
            selectedLookProducts = values[0] as Product?,
            selectedSku = values[1] as Sku5?,
            visible = values[5] as Boolean,
            loading = values[2] as Boolean,
            selectedSkus = values[3] as List<Sku5>,
            error = values[4] as Boolean,
        )
    }

    /**
     * The flag is on only when both remote config and the A/B flag are true. A false remote flag
     * short-circuits, so the A/B service is not queried. This is evaluated once, blocking the
     * constructing thread.
     */
    private val sizeGuideEnabled = run {
        val remoteFlag = remoteConfigService.isEnabled("feature_new_size_guide")
        remoteFlag && runBlocking {
            abTestingService.getFlagValue("feature_new_size_guide", false) as Boolean
        }
    }

    /**
     * Same two-source rule as the size guide flag, evaluated once at construction.
     */
    private val taggstarEnabled = run {
        val remoteFlag = remoteConfigService.isEnabled("feature_taggstar")
        remoteFlag && runBlocking {
            abTestingService.getFlagValue("feature_taggstar", false) as Boolean
        }
    }

    /**
     * Indices follow the argument order: 0 product details, 1 look, 2 item, 3 banner, 4 selection,
     * 5 result. Only the second half of the details pair reaches the view state.
     */
    private val mergedFlow = combine(
        productDetailsFlow, lookFlow, itemFlow, bannerFlow,
        selectionFlow, resultFlow,
    ) { values ->
        val details = (values[0] as Pair<*, *>).second as ProductDetails?
        val look = values[1] as Triple<InspirationTab, List<Product>, BeInspiredItem?>?
        val item = values[2] as BeInspiredItem?
        val banner = values[3] as PdpBanner?
        val selection = values[4] as SelectionState
        // Look, active look and banner are hidden until details exist, so no side content shows
        // before the product itself. Interaction is locked while the selection is invalid or
        // loading.
        val result = values[5] as Triple<InspirationTab, List<Product>, BeInspiredItem?>?
        PdpViewState(
            interactionLocked = selection.notValid || selection.loading,
            data = details,
            error = selection.error,
            look = if (details != null) look else null,
            activeLook = if (details != null) item else null,
            activeLookProducts = selection.selectedLookProducts,
            visibleSkus = selection.selectedSkus,
            actBanner = if (details != null) banner else null,
            selectedSku = selection.selectedSku,
            beInspiredResult = result,
            sizeGuideFeatureFlag = sizeGuideEnabled,
            taggstarFeatureFlag = taggstarEnabled,
        )
    }

    /**
     * Eager sharing starts collecting at construction, so the banner request runs at once. The
     * initial state already carries both feature flags, which never change afterwards.
     */
    val uiStateFlow = mergedFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        PdpViewState(sizeGuideEnabled, taggstarEnabled),
    )

    val eventFlow = MutableSharedFlow<PdpEvent>()

    fun selectSku(sku5: Sku5, searchQuery: String?, isDeeplink: Boolean) {
        // The sku is appended, so selecting the same sku twice keeps both entries.
        selectedSkusFlow.update { it + sku5 }
        viewModelScope.launch {
            wishlistRepo.addItem(sku5, searchQuery, isDeeplink)
        }
    }

    fun reload() {
        viewModelScope.launch {
            // The skus are fetched one after another in a single coroutine. The remote preference
            // is read from the details pair at each call.
            skuListState.value.forEach {
                productRepo.getProduct(
                    brand.b2c5Code, it.value,
                    preferRemoteData = productDetailsFlow.value.first,
                )
            }
        }
    }

    fun onSkuChanged(sku: Sku) {
        val productSku = Sku.asSku5(sku)
        // These two coroutines are independent and may finish in either order.
        viewModelScope.launch { detectAttestationOfficialDataEntered(productSku, taggstarEnabled) }
        viewModelScope.launch { buildLookTriple(productSku) }
    }

    fun onProductSelected(product: Product) {
        val sku = Sku.asSku5(product.sku)
        viewModelScope.launch { triggerPdpLookNavigationEvents(product.isSaved, sku, product, brand, wishlistRepo) }
    }

    fun addSku(sku5: Sku5) {
        selectedSkusFlow.update { it + sku5 }
        viewModelScope.launch {
            wishlistRepo.addItem(sku5)
        }
    }

    fun trackProductAction(
        action: ActionsCompat,
        product: ProductDetails,
        variant: ProductDetails.Variant?,
        colour: ProductDetails.Colour?,
        defaultDisplayVariant: ProductDetails.Variant,
        userVariantSelected: Boolean,
        onRecommendedProduct: () -> Unit,
    ) {
        viewModelScope.launch {
            triggerAddToBagProductEvents(
                pdpViewModel = this@PdpViewModel,
                product = product,
                variant = variant,
                colour = colour,
                recommendedVariant = defaultDisplayVariant,
                actionType = action,
                userVariantSelected = userVariantSelected,
                triggerSelectedRecommendedProduct = onRecommendedProduct,
            )
        }
    }

    private suspend fun buildLookTriple(sku: Sku5) {
        val details = productDetailsFlow.value.second
        val otherProducts = navArgsState.value?.otherProducts
        val matchingLook = findLookContainingSku(sku)
        // The current sku is removed so the look lists only the other items. If nothing is left,
        // the fallback branch below is taken.
        val lookSkus = matchingLook?.products?.map { it.productVariantCode.toSku5() }?.filterNot { it == sku }

        // Without a visible look for the sku, falls back to complete-the-set, then to the other products
        val lookTriple: Triple<InspirationTab, List<Product>, BeInspiredItem?>? =
            if (matchingLook == null || !matchingLook.visible || lookSkus.isNullOrEmpty()) {
                when {
                    // Complete-the-set takes priority over the navigation's other products.
                    details != null && !details.completeTheSet.isNullOrEmpty() -> buildCompleteTheSet(details.completeTheSet!!)
                    !otherProducts.isNullOrEmpty() -> {
                        // Saved state is re-read from the wishlist for each product, and loading
                        // is cleared.
                        val products = otherProducts.map { product ->
                            product.copy(isSaved = wishlistRepo.containsItem(Sku.asSku5(product.sku)), isLoading = false)
                        }
                        Triple(InspirationTab.OTHER_PRODUCTS, products, null)
                    }
                    else -> null
                }
            } else {
                buildLookTripleFor(lookSkus, matchingLook)
            }
        // Emitting null clears any result left from a previous sku.
        resultFlow.emit(lookTriple)
    }

    private suspend fun findLookContainingSku(sku: Sku5): BeInspiredItem? {
        val allLooks = when (val result = actRepo.getBeInspiredItems(false)) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
        for (item in allLooks) {
            for (product in item.products) {
                // A look matches when any of its products has a variant code beginning with the
                // sku, ignoring case. The first matching look in list order wins, and its index in
                // the list is recorded as its position.
                if (product.productVariantCode.value.startsWith(sku.value, ignoreCase = true)) {
                    item.position = allLooks.indexOf(item)
                    return item
                }
            }
        }
        return null
    }

    private suspend fun buildLookTripleFor(skus: List<Sku5>, item: BeInspiredItem): Triple<InspirationTab, List<Product>, BeInspiredItem?> {
        val details = fetchProducts(skus)
        // Products with no variant or no image are dropped, so the list can be shorter than the
        // skus requested.
        val products = details.mapNotNull { it.toProduct(emptyList()) }
        return Triple(InspirationTab.BE_INSPIRED, products, item)
    }

    private suspend fun buildCompleteTheSet(skus: List<Sku5>): Triple<InspirationTab, List<Product>, BeInspiredItem?> {
        val details = fetchProducts(skus)
        val products = details.mapNotNull { it.toProduct(emptyList()) }
        return Triple(InspirationTab.COMPLETE_THE_SET, products, null)
    }

    private suspend fun fetchProducts(skus: List<Sku5>): List<ProductDetails> {
        // A failure yields an empty list, so callers see no products rather than an error.
        return when (val result = productRepo.fetchProducts(skus, preferRemoteData = false)) {
            is Result2.Success -> result.value
            is Result2.Failure -> emptyList()
        }
    }

    private fun sizeGuideMode(details: ProductDetails, brand: Brand, colour: ProductDetails.Colour?): SizeGuideStyle {
        val linkFlagEnabled = remoteConfigService.isEnabled("feature_new_pdp_size_guide_link") &&
            runBlocking { abTestingService.getFlagValue("feature_new_pdp_size_guide_link", false) as Boolean }
        // With the link flag on, the style comes from the product details. Otherwise the cell
        // style appears only for brands other than HOMEESSENTIALS whose sizes are all real.
        return if (linkFlagEnabled) {
            details.sizeGuideStyle
        } else {
            val realSizes = hasRealSizes(details, colour)
            if (brand != Brand.HOMEESSENTIALS && realSizes) SizeGuideStyle.CELL else SizeGuideStyle.NONE
        }
    }

    private fun ProductDetails.toProduct(
        skuList: List<Sku5>,
    ): Product? {
        // Prices come from the first variant only. Without a variant or an image there is no
        // product.
        val variant = variants.firstOrNull() ?: return null
        val imageUrl = images?.url ?: return null
        val formattedPrice = variant.price.formatPrice(currency)
        val formattedWasPrice = variant.wasPrice?.formatPrice(currency)
        val formattedSavePrice = variant.savingPrice?.formatPrice(currency)
        val selectedColours = colourFlow.value
        // Multiple colours are shown only when colours exist and none is the "NO COLOUR"
        // placeholder. Loading is true for skus in the given list, which is empty for every caller
        // here.
        return Product(
            sku = sku,
            offerNumber = offerNumber,
            price = formattedPrice,
            wasPrice = formattedWasPrice?.let { context.getString(StringRes.was_price, it) },
            savingPrice = formattedSavePrice?.let { context.getString(StringRes.save_price, it) },
            name = name,
            imageUrl = imageUrl,
            isSaved = wishlistRepo.containsItem(sku),
            isLoading = skuList.contains(sku),
            hasMultipleColours = selectedColours.isNotEmpty() &&
                selectedColours.none { it.displayName == "NO COLOUR" },
        )
    }

    /**
     * An explicit sku takes precedence over the colour. A colour match skips unavailable variants,
     * and null is returned when neither is given.
     */
    private fun findVariant(product: ProductDetails, sku: Sku7?, colourCode: String?): ProductDetails.Variant? =
        when {
            sku != null -> product.variants.firstOrNull { it.sku == sku }
            colourCode != null -> product.variants.firstOrNull { it.colourCode == colourCode && !it.unavailable }
            else -> null
        }

    companion object {
        /**
         * Sections appear in a fixed order: description, specifications, care instructions, each
         * followed by a line break and each added only when non-empty. The variant code row comes
         * last, with no line break. A product with none of these yields an empty list.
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
                val specifications = product.specifications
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

        private fun hasRealSizes(product: ProductDetails, colour: ProductDetails.Colour?): Boolean {
            val sizes = product.sizesForColour(colour)
            return when {
                // This branch is needed because all() is true on an empty list; without it a
                // product with no sizes would count as sized. "NO SIZE" and "ONE SIZE" mark
                // products with no real size choice.
                sizes.isEmpty() -> false
                else -> sizes.all { it.displayName != "NO SIZE" && it.displayName != "ONE SIZE" }
            }
        }
    }
}
