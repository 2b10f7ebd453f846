package com.raltevo.android.vhbuildertools.productdetail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.deeplink.PdpConfig
import com.raltevo.android.vhbuildertools.deeplink.PdpState
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsHtmlObject
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsItem
import com.raltevo.android.vhbuildertools.productsource.Tagged
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.review.AddPhotoItem
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.zaldenex.ZaldeNexSizeRunnable
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.zaldenex.sdk.android.ui.TFProductWidget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import kotlin.coroutines.EmptyCoroutineContext

class ProductViewModel(
    val abTestingService: ABTestingService,
    val analyticsService: AnalyticsService,
    val productRepository: Tagged,
    private val remoteConfigService: RemoteConfigService,
    private val wishlistRepo: WishlistDataMarker,
    private val deviceId: String
) : ViewModel() {
    lateinit var pdpState: PdpState
    lateinit var pdpConfig: PdpConfig
    lateinit var sku: String
    lateinit var styleCode: String

    private val recommendationHelper = ProductRequester()
    private val pdpHelper = ProductOptionsMapper()
    private val wishListManager = WishListManager.getInstance()
    val loadingState = MutableLiveData<Boolean>()
    val isZaldeNexEnabled = RemoteConfigManager.isFeatureEnabled("feature_zaldenex_enabled")
    val sizeGuideLink = MutableLiveData<String>()
    val zaldeNexWidgetVisible = MutableLiveData(false)

    lateinit var productTileModelMapper: ProductItemMapper
    val carouselLiveData = MutableLiveData<PDPCarouselModel>()
    val productLiveData = MutableLiveData<ProductDetailsObject>()
    val selectedSizeLiveData = MutableLiveData<ProductDetailsObject.ProductVariant>()
    /**
     * A null product maps to an empty title rather than null.
     */
    val productTitle: LiveData<String> = productLiveData.map { it?.productName?.uppercase() ?: "" }
    val colourSwatches = MutableLiveData<List<ProductDetailsObject.ProductVariant>>(emptyList())
    val selectedColour = MutableLiveData<String>()
    val colourLabel = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val wasPriceText = MutableLiveData<String>()
    val priceInfoDisplayText = MutableLiveData<String>()
    val sizeLabel = MutableLiveData("")
    val selectedSizeName = MutableLiveData<String>()
    val descriptionText = MutableLiveData<String>()
    val deliveryAndReturnText = MutableLiveData<String>()
    val promotionalText = MutableLiveData<String>()
    val trackProductHelpText = MutableLiveData<String>()
    val addToBagVisible = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val isAddingToBag = MutableLiveData(false)
    val isAddedToBag = MutableLiveData(false)
    val errorMessage = MutableLiveData<Event<ErrorCode>>()
    val styleCodeLabel = MutableLiveData<String>()
    val reviewsLiveData = MutableLiveData<ReviewSummary?>()
    val additionalOptions = MutableLiveData<String?>()
    val sizeList = MutableLiveData<List<ProductDetailsObject.ProductVariant>>(emptyList())
    val sizeOptions = MutableLiveData<List<SizeColourSelectorOptionObject>>(emptyList())

    /** One-shot loading events of the page (the product load ends with Event(false)). */
    val loadingEvent = MutableLiveData<Event<Boolean>>()
    /** One-shot loading events of an add-to-bag request (Event(true) on request, Event(false) on its result). */
    val addToBagLoading = MutableLiveData<Event<Boolean>>()
    /** The comma-joined names of the detail sections the product has content for (null: none). */
    val detailsSections: MutableLiveData<String> get() = descriptionText
    /** True while a wishlist add/remove of this product is in flight. */
    val wishlistUpdating = MutableLiveData(false)
    /** True while the page shows its loading state (set from the loading events). */
    val isLoadingLive = MutableLiveData<Boolean>()
    /** The image urls of the selected colour (hero image first, then the alternates). */
    val galleryImages = MutableLiveData<List<String>>()
    /** The rows of the product details list (titles, html text, line breaks, specification rows). */
    val specsLive = MutableLiveData<List<ProductDetailsItem>>()
    /** The savings text of the selected variant (null when it is not marked down). */
    val savingsLive = MutableLiveData<String?>()
    /** The delivery charge text of the selected variant ("" when there is no charge). */
    val wasTextLive = MutableLiveData<String>()
    val sizeGuideLive = MutableLiveData<Boolean>()
    val sizeVisibleLive = MutableLiveData<Boolean>()
    val preselectedSizeMatchLive = MutableLiveData<Boolean>()

    /**
     * Remote config long narrowed to Int; values beyond Int range wrap.
     */
    val floatingAddToBagFlag: Int =
        RemoteConfigManager.getInstance().getDouble("pdp_floating_add_to_bag").toInt()

    val descriptionSectionsReady = MutableLiveData<Int>()
    val isInWishList = MutableLiveData<Boolean>()
    val imageUrls = MutableLiveData<String?>()
    val imageCarouselItems = MutableLiveData<List<ProductDetailsObject.ProductVariant>>(emptyList())
    /** The size names of sizeList, for the ZaldeNex size widget. */
    val availableSizes: LiveData<List<String>> = sizeList.map { list -> list.mapNotNull { it.size } }
    /** The price of the selected variant, under the page's caption. */
    val caption: LiveData<String> = priceText
    val subtitle = MutableLiveData<String?>()
    val hint = MutableLiveData<String?>()
    val showDivider = MutableLiveData<Boolean>()
    val showComposeBanner = MutableLiveData<Boolean>()
    val showSelectorDetails = MutableLiveData<Boolean>()
    val selectedSku = MutableLiveData<Sku5?>()
    var showComposeFooter = false

    /**
     * Resolved once at construction; the A/B value is only consulted when remote config enables
     * the flag, and runBlocking blocks the constructing thread until it returns.
     */
    val isTaggstarEnabled: Boolean = if (remoteConfigService.fetchBooleanApi("feature_taggstar")) {
        runBlocking(EmptyCoroutineContext) {
            abTestingService.getFlagValue("feature_taggstar", false) as Boolean
        }
    } else {
        false
    }

    val wishlistState = MutableStateFlow<List<Product>?>(null)

    val zaldeNexRecommendedSizeFunction: (String) -> Unit = this::internalSetZaldeNexRecommendedSize
    val zaldeNexResultFunction: (TFProductWidget.WidgetResult) -> Unit = this::internalSetZaldeNexResult

    /**
     * Called from the ZaldeNex widget, so the size update is posted to the main looper.
     */
    private fun internalSetZaldeNexRecommendedSize(size: String) {
        // Runs the update on the main thread
        Handler(Looper.getMainLooper()).post(ZaldeNexSizeRunnable(this, size))
    }

    /**
     * postValue makes this callable from any thread; only the latest value before dispatch is
     * delivered.
     */
    private fun internalSetZaldeNexResult(result: TFProductWidget.WidgetResult) {
        zaldeNexWidgetVisible.postValue(result.isWidgetVisible)
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Null strings are skipped, so callers can pass optional fields directly.
         */
        internal fun addHtmlDescription(html: String?, products: MutableList<in ProductDetailsHtmlObject>) {
            if (html != null) {
                products.add(ProductDetailsHtmlObject(2, HtmlHelper.fromHtml2(html)))
            }
        }

        fun hasDescription(product: ProductDetailsObject?): Boolean {
            // With the description feature off, this reports no description regardless of the
            // product.
            if (RemoteConfigManager.isFeatureEnabled("feature_pdp_1_5_description")) {
                return product?.description.isNullOrEmpty().not() ||
                    product?.productSpecification.isNullOrEmpty().not() ||
                    product?.technicalSpec.isNullOrEmpty().not()
            } else {
                return false
            }
        }
    }

    fun onSizeOptionSelected(option: SizeColourSelectorOptionObject) {
        selectedSizeName.value = option.displayName
        val product = productLiveData.value
        // Same colour as the current selection, in the chosen size
        val variant: ProductDetailsObject.ProductVariant? = product?.variants?.firstOrNull { next ->
            selectedSizeLiveData.value?.colour == next.colour && next.size == option.displayName
        }

        // No variant for that colour and size reports a general error and leaves the selected
        // variant unchanged, though the size name above is already updated.
        if (variant == null) {
            errorMessage.value = Event(ErrorCode.GENERAL_ERROR)
        } else {
            selectedSizeLiveData.value = variant
            val selected = selectedSizeLiveData.value
            if (selected != null) {
                val productName = productLiveData.value?.productName
                // Analytics takes the first five characters of the sku; a sku shorter than five
                // characters throws here.
                val sku5 = selected.productVariantCode?.substring(0, 5)
                val instance = FirebaseEventTracker.getInstance()
                val data = FirebaseAnalyticsEventData(
                    "size_selected",
                    "PDP",
                    productName,
                    sku5,
                    selected.price,
                    size = selected.size
                )
                instance.logProductEvent(data)
            }
        }
    }

    fun updateWishlistState(sku: Sku, inWishlist: Boolean) {
        // Sku7 values are reduced to Sku5 for the repository lookup; any other Sku subtype throws.
        val sku5: Sku5 = if (sku is Sku5) {
            sku
        } else if (sku is Sku7) {
            sku.toSku5()
        } else {
            throw NoWhenBranchMatchedException()
        }
        // Retries until the list is swapped without a concurrent change
        while (true) {
            val state = wishlistState
            val list = state.value
            // A null list stays null, so updates before the wishlist is loaded are dropped rather
            // than creating a list.
            val arrayList = list?.map { item ->
                if (item.sku == sku5) {
                    item.copy(
                        isSaved = inWishlist
                    )
                } else {
                    item
                }
            }
            if (state.compareAndSet(list, arrayList)) {
                return
            }
        }
    }

    fun checkWishListState() {
        // Same five-character prefix as the wishlist; requires sku to be initialised and at least
        // five characters long.
        val sku5 = sku.substring(INITIAL_INDEX, 5)
        isInWishList.postValue(wishListManager.isInWishList(sku5))
    }

    fun loadSizeRecommendations(productWid: List<String>?, options: List<ProductDetailsObject>, showCount: Int) {
        val productCount = ProductOptionsMapper.calculatePageCount(productWid.orEmpty())
        val arrayList = options.toMutableList()
        // Copies the options so the callback can modify its own list without affecting the
        // caller's.
        val callback = CompleteTheSetCallback(arrayList, showCount, productCount, this, productWid.orEmpty())
        val type = ProductRequester.CallType.PDP
        recommendationHelper.fetchProducts(productWid.orEmpty(), callback, type, showCount)
    }

    /**
     * Evaluated on every call, unlike isTaggstarEnabled; blocks the calling thread on the A/B
     * lookup when the remote flag is on.
     */
    fun isNewSizeGuideLinkEnabled(): Boolean {
        return if (remoteConfigService.fetchBooleanApi("feature_new_pdp_size_guide_link")) {
            runBlocking(EmptyCoroutineContext) {
                abTestingService.getFlagValue("feature_new_pdp_size_guide_link", false) as Boolean
            }
        } else {
            false
        }
    }

    /** Loads the product from the product service; ProductLoadCallback publishes it to productLiveData. */
    fun fetchProduct(productCode: String) {
        recommendationHelper.fetchProducts(listOf(productCode), ProductLoadCallback(this), ProductRequester.CallType.PDP)
    }

    /**
     * Adds the product to the wish list or removes it from it; true when it was added. The callback
     * gets the wish list's answer; wishlistUpdating stays true until its handler clears it.
     */
    fun toggleSaved(callback: (Result2) -> Any?): Boolean {
        wishlistUpdating.value = true
        val productNumber = productLiveData.value?.productNumber ?: sku
        return WishListManager.toggleProduct(wishListManager, productNumber, null) { callback(it) }
    }

    /** Reloads the current product (sku), e.g. after its saved state or style changed elsewhere. */
    fun refresh() {
        if (::sku.isInitialized) {
            fetchProduct(sku)
        }
    }

    /** A product carrying PIM base fields has its description sections in the PIM fields. */
    fun isPimProduct(product: ProductDetailsObject): Boolean = product.pimBaseField != null

    /** The tracker the page's listeners send their analytics events through. */
    val analyticsTracker: AnalyticsService get() = analyticsService
    /** The colour choices of the product, one an option, for the colour sheet. */
    val colourOptions = MutableLiveData<List<SizeColourSelectorOptionObject>>(emptyList())
    /** The chosen size name (the selector reads it under this name). */
    val selectedSize: MutableLiveData<String> get() = selectedSizeName
    /** The chosen variant (the selector reads it under this name). */
    val selectedVariant: MutableLiveData<ProductDetailsObject.ProductVariant> get() = selectedSizeLiveData
    /** The photos of the review being written, with the add-photo tile while there is room. */
    val writeReviewPhotos = MutableLiveData<List<Any?>>(listOf(AddPhotoItem))
    val reviewPhotosLiveData = MutableLiveData<List<ReviewPhotoItem>>(listOf(AddPhotoItem))
    /** One-shot requests to show the write-review sheet (true) or to sign in first (false). */
    val writeReviewSheetEvent = MutableLiveData<Event<Boolean>>()
    /** The reviews of the product shown on the page. */
    val reviewsLive = MutableLiveData<List<Review2>>(emptyList())
    /** The items of the complete-the-set carousel (a loading item until they arrive). */
    val bundleCarousel = MutableLiveData<List<Any?>>()
    /** The products recommended after an add to bag. */
    val atcRecommendations = MutableLiveData<List<Any?>>()

    /** Starts the page for the product code (null: nothing to load). */
    fun initialize(productCode: String?, formatter: PriceFormatter, mapper: ProductItemMapper, reviewsKey: String) {
        productTileModelMapper = mapper
        if (productCode != null) {
            sku = productCode
            fetchProduct(productCode)
        }
    }

    /** Fills the colour options and the first variant once the product is loaded. */
    fun onProductDetailsLoaded(product: ProductDetailsObject, otherProducts: List<Any?>) {
        val colours = product.variants.mapNotNull { it.colour }.distinct()
        colourOptions.value = colours.map { colour ->
            SizeColourSelectorOptionObject(product.variants.none { it.colour == colour && it.outOfStockNotReturning != true }, colour, null)
        }
        colourSwatches.value = colours.mapNotNull { colour -> product.variants.firstOrNull { it.colour == colour } }
        if (selectedSizeLiveData.value == null) {
            product.variants.firstOrNull()?.let { selectedSizeLiveData.value = it }
        }
        reviewsLive.value = reviewsLiveData.value?.reviews ?: emptyList()
    }

    /** Loads the recommendations shown after an add to bag (the complete-the-set products). */
    fun fetchRecommendations() {
        atcRecommendations.value = productLiveData.value?.completeTheSet ?: emptyList()
    }

    /** Publishes the top reviews of the loaded review summary. */
    fun loadTopReviews() {
        reviewsLive.value = reviewsLiveData.value?.getTopReviews() ?: emptyList()
    }

    fun shouldTrackSizeGuide(): Boolean = isNewSizeGuideLinkEnabled()

    fun sizeGuideStyleOrDefault(style: SizeGuideStyle?): SizeGuideStyle = style ?: SizeGuideStyle.CELL

    fun trackSizeGuideStyle(style: SizeGuideStyle, family: String?, productNumber: String) {
        FirebaseEventTracker.getInstance().logProductEvent(
            FirebaseAnalyticsEventData("size_guide_style", style.name, family, productNumber, null)
        )
    }
}
