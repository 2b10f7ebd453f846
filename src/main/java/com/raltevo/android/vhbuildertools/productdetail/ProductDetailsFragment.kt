/*
 * Shows one product's details page: it parses the navigation arguments and a remote-config layout
 * map, hands the product code to ProductViewModel, and redraws the page from the view model's
 * LiveData through numbered observer and click-listener objects. Bottom sheets for size choice,
 * reviews, writing a review, product details and the size guide are opened by methods here, each
 * through its own sheet helper. Adding to the bag goes through addToBag, which can first open the
 * size selector with addToBag set to true, and then calls CartService with an AddToBagCallback.
 * The lateinit bindings come from onCreateView, and the formatters, Crashlytics logger and review
 * adapters from onViewCreated. Most public methods therefore need both to have run first.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analyticsservice.ProductViewEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.ZaldeNexEvent
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.t40.AppsFlyerHelper
import com.raltevo.android.vhbuildertools.binding.ReviewListBinding as NewReviewsBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.ProductPageBinding
import com.raltevo.android.vhbuildertools.binding.WriteReviewBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.carousel.CarouselProductAdapter
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.common.FragmentAction
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.deeplink.ActionMessage
import com.raltevo.android.vhbuildertools.deeplink.CenterSnapHelper
import com.raltevo.android.vhbuildertools.core.PreferenceStore
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.main.BaseFragment
import com.raltevo.android.vhbuildertools.analytics2.CrashlyticsInterface
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.raltevo.android.vhbuildertools.image.ImageUrlResolver
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.morereviews.MoreReviewsSheetPresenter
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.reviewform.ReviewFormClickListener
import com.raltevo.android.vhbuildertools.reviewmodel.LoadingCarouselItem
import com.raltevo.android.vhbuildertools.review.NeedSomeTipsViewType
import com.raltevo.android.vhbuildertools.reviews.ReviewsAdapter2
import com.raltevo.android.vhbuildertools.reviews.TipsAdapter
import com.raltevo.android.vhbuildertools.reviews.PhotoAdapter as ReviewPhotosAdapter
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewState
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewSummaryPresenter
import com.raltevo.android.vhbuildertools.site.SiteConfig
import com.raltevo.android.vhbuildertools.sizes.SizeSelectedHandler
import com.raltevo.android.vhbuildertools.tracking.AddToWishlistEvent
import com.raltevo.android.vhbuildertools.tracking.RemoveFromWishlistEvent
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.database.RecentlyViewedProductDataSource
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment.Companion.showSnackMessageEnum
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.PdpNavArgs
import uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews.AllReviewsNavArgs
import uk.co.ralvavio.nbrownapp.sizeguide.feature.SizeGuideActivity
import uk.co.ralvavio.nbrownapp.utils.Sku
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {

    /**
     * Inflated in onCreateView. Reading it before then throws, and that includes the lazy
     * reviewBarsViewHolder.
     */
    lateinit var binding: ProductPageBinding
    /**
     * The reviews sheet and the write-review sheet are inflated next to the page in onCreateView
     * and shown later through reviewsSheetHelper.
     */
    lateinit var newReviewsBottomSheetBinding: NewReviewsBottomSheetBinding
    lateinit var writeReviewBottomSheetBinding: WriteReviewBinding
    /**
     * Created in onViewCreated with the tag "PDP". showSizeGuide, toggleSaved and the share item
     * all log through it, so they need onViewCreated to have run.
     */
    lateinit var crashlyticsInterface: CrashlyticsInterface
    /**
     * Both holders wrap views of the page binding and are built in onViewCreated. headerView gets
     * the CMS delivery-promo content.
     */
    lateinit var reviewsHeaderHolder: WriteReviewBadge
    lateinit var headerView: DeliveryPromoManager
    /**
     * Created in onViewCreated and handed to viewModel.initialize. The formatter is also given to
     * the SizeAdapter in showSizeSelector.
     */
    lateinit var productTileModelMapper: ProductItemMapper
    lateinit var productTextFormatter: PriceFormatter
    /**
     * These four adapters are returned by the reviewImageBinder bind calls in onViewCreated and
     * exposed below under the names the observers use.
     */
    lateinit var reviewImagesBinder: ReviewImageGallery
    lateinit var newReviewImagesBinder: ReviewImageGallery
    lateinit var topReviewsAdapter: ReviewsAdapter2

    @Inject
    lateinit var analyticsService: AnalyticsService
    lateinit var reviewsAdapter: ReviewsAdapter2

    @Inject
    lateinit var wishListItemHelper: WishListManager
    lateinit var reviewPhotosAdapter: ReviewPhotosAdapter

    @Inject
    lateinit var cartRepository: CartService

    /**
     * Set in onViewCreated from whether the remote config has the "reviewsRead" key. In
     * showReviews it picks the full-height reviews sheet over the plain recycler sheet.
     */
    var reviewsReadEnabled = false
    /**
     * Stays null when the arguments are missing or their JSON cannot be parsed. In that case
     * openAllReviews does nothing and viewModel.initialize gets a null code.
     */
    var navArgs: PdpNavArgs? = null
    var reviewsWriteEnabled = false
    /**
     * Only bindProductDetails sets this, and only to true.
     */
    var productDetailsShown = false

    /**
     * Scoped to this fragment, so it outlives view re-creation but not the fragment itself.
     */
    val viewModel: ProductViewModel by viewModels()
    val snapHelper = CenterSnapHelper()
    val analyticsHelper: FirebaseEventTracker = FirebaseEventTracker.getInstance()
    val remoteConfig: RemoteConfigManager = RemoteConfigManager.getInstance()
    val bottomSheetHelper = BottomSheetManager()
    val reviewsSheetHelper = BottomSheetPresenter()
    val moreReviewsHelper = MoreReviewsSheetPresenter()
    val imageUrlBuilder = ImageUrlResolver.create()
    val reviewImageBinder = ReviewSummaryPresenter()
    val contentStore = CmsContentRepository.getInstance()
    /**
     * This is a separate manager from bottomSheetHelper, so the size-guide sheet is handled apart
     * from the size, details and reviews sheets.
     */
    val sizeGuideSheetHelper = BottomSheetManager()
    var otherProducts: List<Any?> = emptyList()
    var topReviews: List<Review2> = emptyList()

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires before the
     * fragment is created. Result data without the request-code extra reads as 1001, and a result
     * with no data reads as -1. Only 2000 together with RESULT_OK reopens the write-review sheet.
     * For example, code 2000 with RESULT_CANCELED does nothing.
     */
    val writeReviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val senderRequestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            if (senderRequestCode == 2000 && result.resultCode == Activity.RESULT_OK) {
                showWriteReviewSheet()
            }
        }

    /**
     * The same request-code reading as above, but here only code 1 matters, and the result code is
     * not checked.
     */
    val imageGalleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val senderRequestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
            if (senderRequestCode == 1) {
                try {
                    // Return to the image that was last shown in the full-screen gallery
                    val index = result.data?.getIntExtra("EXTRA_INDEX", 0)
                    // A missing index scrolls to the first image. Any exception, for example from
                    // a binding whose view is gone, is logged and not thrown.
                    binding.rvProductImages.scrollToPosition(index ?: 0)
                } catch (e: Exception) {
                    AppLogger.e(e)
                }
            }
        }

    companion object {
        const val DEFAULT_FLAG = 0

        /** Adds the chosen variant to the bag (the add-to-bag sheet's button). */
        fun addToBag(fragment: ProductDetailsFragment, owner: LifecycleOwner) = fragment.addToBag()
    }

    /**
     * Logs "click_details" with empty parameters first. A PIM product gets the Compose sheet. Any
     * other product, or no product loaded yet, gets the recycler sheet built on
     * moreReviewsHelper's details adapter.
     */
    fun showProductDetailsSheet(lifecycleOwner: LifecycleOwner) {
        val product = viewModel.productLiveData.value
        val params = ParametersBuilder()
        analyticsHelper.defaultAnalytics.logEvent("click_details", params.bundle)
        if (product != null && viewModel.isPimProduct(product)) {
            val ctx = context
            if (ctx != null) {
                // With a PIM product and no attached context, nothing is shown. The early return
                // below still applies.
                bottomSheetHelper.showComposeSheet(ctx, lifecycleOwner, this, null) {
                    ProductDetailsSheetContent(this@ProductDetailsFragment, ctx, product)
                }
            }
            // Stops a PIM product from also getting the recycler sheet.
            return
        }
        val context = requireContext()
        val adapter = moreReviewsHelper.productDetailsAdapter
        val title = resources.getString(R.string.product_details)
        bottomSheetHelper.showRecyclerSheet(context, adapter, title, null)
    }

    /**
     * The view model marks the code as saved before the wishlist manager is called, so the page
     * shows the saved state right away.
     */
    fun updateSavedProduct(product: Product) {
        viewModel.updateWishlistState(product.sku, true)
        wishListItemHelper.updateItem(product.sku.value, product.offerNumber, FragmentAction(13, this, product))
    }

    /**
     * Reviews open only when a summary exists and its count is not zero. A null count counts as 0,
     * so a summary with reviewsCount null shows the "no review" snack message.
     */
    fun showReviews() {
        val summary = viewModel.reviewsLiveData.value
        if (summary != null && (summary.reviewsCount ?: 0) != 0) {
            val rating = viewModel.reviewsLiveData.value?.averageRating ?: 0.0f
            val itemCount = viewModel.reviewsLiveData.value?.reviewsCount ?: 0
            val params = ParametersBuilder()
            // Rating and count go to analytics as strings. For example, 4.5 and 12 become "4.5"
            // and "12". A missing rating is sent as "0.0".
            params.param("rating", rating.toString())
            params.param("item_count", itemCount.toString())
            analyticsHelper.defaultAnalytics.logEvent("click_reviews", params.bundle)

            if (reviewsReadEnabled) {
                // The sheet is shown first and then filled: loadTopReviews runs in the fragment's
                // lifecycleScope, not the view's.
                reviewsSheetHelper.showBottomSheet(
                    newReviewsBottomSheetBinding,
                    requireContext(),
                    cancelable = false,
                    fullHeight = true
                )
                lifecycleScope.launch {
                    viewModel.loadTopReviews()
                }
                return
            }
            val context = requireContext()
            // Without the reviews-read flag, moreReviewsHelper builds a plain list adapter for a
            // titled recycler sheet.
            val adapter = moreReviewsHelper.createReviewsAdapter(requireContext())
            val title = resources.getString(R.string.review_title)
            bottomSheetHelper.showRecyclerSheet(context, adapter, title, null)
            return
        }
        hostActivity<MainActivity>()?.showSnackMessageEnum(ActionMessage.PDP_MSG_NO_REVIEW)
    }

    fun showSizeGuide() {
        // An empty string stands in for a missing product, so the Crashlytics log still happens.
        val productSku = viewModel.productLiveData.value?.productNumber ?: ""
        crashlyticsInterface.log("SIZE-GUIDE-CLICK", productSku)
        FirebaseEventTracker.getInstance().defaultAnalytics.logEvent("click_size_guide", ParametersBuilder().bundle)

        // runBlocking holds the calling thread until the suspend remote-config check returns, and
        // the result picks the Compose sheet or the separate SizeGuideActivity.
        if (runBlocking(EmptyCoroutineContext) { isSizeGuideSheetEnabled() }) {
            sizeGuideSheetHelper.showComposeSheet(requireContext(), viewLifecycleOwner, this, null) {
                SizeGuideSheetContent(this@ProductDetailsFragment)
            }
        } else {
            val nav = hostActivity<BaseActivity>()?.nbNavigator
            // With no BaseActivity host or no navigator, the size guide does not open.
            if (nav != null) {
                val context = nav.activity
                context.startActivity(Intent(context, SizeGuideActivity::class.java), null)
            }
        }
    }

    fun toggleSaved() {
        // The returned flag says whether the product is now saved. It picks the AppsFlyer call,
        // the Crashlytics tag and the analytics event below.
        val added = viewModel.toggleSaved(ProductDetailLambda(this, 6))
        if (added) {
            val product = viewModel.productLiveData.value
            if (product != null) {
                AppsFlyerHelper.getInstance().logAddToWishlist(requireContext(), product)
            }
            crashlyticsInterface.log("ADD-TO-SAVED", viewModel.productLiveData.value?.productNumber ?: "")
        } else {
            crashlyticsInterface.log("REMOVE-FROM-SAVED", viewModel.productLiveData.value?.productNumber ?: "")
        }
        val productSku = viewModel.productLiveData.value?.productNumber
        if (productSku != null) {
            // Analytics events are sent only when the product number parses as a Sku. A number
            // that fails to parse sends no add or remove event, though the Crashlytics line above
            // is still written.
            val sku = Sku.parse(productSku)
            if (sku != null) {
                if (added) {
                    analyticsService.track(AddToWishlistEvent(sku))
                } else {
                    analyticsService.track(RemoveFromWishlistEvent(sku))
                }
            }
        }
    }

    fun updateZaldeNexButton(recommendation: String?) {
        // Null and empty recommendations are treated alike. Either one shows the default ZaldeNex
        // text, and any non-empty value shows the edit text.
        val isEmpty = recommendation == null || recommendation.length == 0
        val buttonText = if (!isEmpty) {
            getString(R.string.tf_button_edit_text)
        } else {
            getString(R.string.tf_button_default_text)
        }
        // The first argument tells the sheet helper whether a recommendation is present. The same
        // ProductDetailLambda action is attached in both states.
        bottomSheetHelper.setZaldenexButton(!isEmpty, buttonText, ProductDetailLambda(this, 7))
    }

    /**
     * reviewIndex is passed through AllReviewsNavArgs, and the default null leaves the choice of
     * start position to that screen.
     */
    fun openAllReviews(reviewIndex: Int? = null) {
        // The reviews sheet is dismissed even when navigation cannot happen because navArgs or the
        // navigator is missing.
        reviewsSheetHelper.dismiss()
        val args = navArgs
        if (args != null) {
            val nav = hostActivity<BaseActivity>()?.nbNavigator
            if (nav != null) {
                val sku = args.sku
                // popAndNavigate is given false as its second argument, and this page's route is
                // passed in with the new one.
                nav.popAndNavigate(
                    NavigationRoute.ALL_REVIEWS_READ.routeWithArgument(AllReviewsNavArgs(sku, reviewIndex)),
                    false
                )
            }
        }
    }

    /**
     * Builds a comma-joined list of the detail sections that have text, stores it in
     * detailsSections, then starts tracking and draws the Compose parts. For a non-PIM product
     * with only a description and care instructions, the value is the description string, a comma
     * and space, and the lowercased care string. With no section filled, it is null, not an empty
     * string.
     */
    fun bindProductDetails(product: ProductDetailsObject) {
        productDetailsShown = true
        val sectionsLiveData = viewModel.detailsSections
        val isPim = viewModel.isPimProduct(product)
        // PIM products are checked for description, specifications and care. Other products are
        // checked for description, dimensions, materials, care and tech spec. Null and empty
        // strings are both skipped.
        val sections: String?
        if (isPim) {
            val list = ArrayList<String>()
            val description = product.PIMDescription
            if (description != null && description.length != 0) {
                list.add(getString(R.string.description))
            }
            val specifications = product.PIMSpecification
            if (specifications != null && specifications.length != 0) {
                // Locale.ROOT keeps the lowercasing the same in every device locale. Only the
                // description label keeps the resource's own case.
                list.add(getString(R.string.pdp_specifications).lowercase(Locale.ROOT))
            }
            val care = product.PIMCareInstructions
            if (care != null && care.length != 0) {
                list.add(getString(R.string.care_instructions).lowercase(Locale.ROOT))
            }
            sections = if (!list.isEmpty()) list.joinToString(", ") else null
        } else {
            val list = ArrayList<String>()
            val description = product.description
            if (description != null && description.length != 0) {
                list.add(getString(R.string.description))
            }
            val dimensions = product.dimensions
            if (dimensions != null && dimensions.length != 0) {
                list.add(getString(R.string.dimensions).lowercase(Locale.ROOT))
            }
            val materials = product.material
            if (materials != null && materials.length != 0) {
                list.add(getString(R.string.materials).lowercase(Locale.ROOT))
            }
            val care = product.careInstructions
            if (care != null && care.length != 0) {
                list.add(getString(R.string.care_instructions).lowercase(Locale.ROOT))
            }
            val techSpec = product.technicalSpec
            if (techSpec != null && techSpec.length != 0) {
                list.add(getString(R.string.tech_spec).lowercase(Locale.ROOT))
            }
            sections = if (!list.isEmpty()) list.joinToString(", ") else null
        }
        sectionsLiveData.value = sections

        // With no navArgs, the view model gets an empty list of other products.
        val moreProducts = ArrayList(navArgs?.listOfOtherProducts ?: emptyList())
        viewModel.onProductDetailsLoaded(product, moreProducts)

        // Each bind counts as an initial-load view, with whatever variant is selected at that
        // moment, possibly null.
        trackProductView(viewModel.selectedSizeLiveData.value, true)
        analyticsService.trackScreen("Product Detail Page", product.productNumber, "Product Details Page")
        // The size-guide style is tracked only when the view model allows it, and a missing style
        // is replaced by the view model's default.
        if (viewModel.shouldTrackSizeGuide()) {
            val style = viewModel.sizeGuideStyleOrDefault(product.pdpSizeGuideStyle)
            viewModel.trackSizeGuideStyle(style, product.family, product.productNumber)
        }
        // The product number is recorded in recently viewed on every bind, including later
        // re-emissions of the product.
        RecentlyViewedProductDataSource.instance.addProduct(product.productNumber)

        binding.productDetailsLink.paintFlags = 8
        // For PIM products the details button is hidden and the PIM description is drawn in
        // Compose. A null description is shown as an empty string.
        if (viewModel.isPimProduct(product)) {
            binding.productDetailsButton.visibility = View.GONE
            val description = product.PIMDescription ?: ""
            binding.composeDescription.visibility = View.VISIBLE
            binding.composeDescription.setContent {
                ProductDescriptionContent(description, this)
            }
        }
        val regionCode = SiteConfig.regionCode()
        // The product-info Compose content is set for every product, with the site's current
        // region code.
        binding.composeProductInfo.setContent {
            ProductInfoContent(this, product, regionCode)
        }
    }

    /**
     * Image paths are turned into gallery URLs. No images leaves the views untouched. One image
     * goes into the single ImageView through Glide with a centre crop. Two or more go into the
     * RecyclerView adapter. The click listeners get the original paths, not the transformed URLs.
     */
    fun showGalleryImages(images: List<String>) {
        val transformed = images.map { imagePath -> imageUrlBuilder.galleryImageUrl(imagePath) }
        val size = transformed.size
        if (size != 0) {
            if (size != 1) {
                val adapter = ProductPhotoAdapter(transformed, FragmentAction(12, this, images))
                binding.rvProductImages.adapter = adapter
                binding.imageGalleryOverlay.setOnClickListener(GalleryClickListener(this, images, 2))
            } else {
                binding.ivSingleImage.clipToOutline = true
                binding.ivSingleImage.setOnClickListener(GalleryClickListener(this, images, 0))
                Glide.with(this)
                    .load(transformed.first())
                    .centerCrop()
                    .into(binding.ivSingleImage)
                binding.imageGalleryOverlay.setOnClickListener(GalleryClickListener(this, images, 1))
            }
        }
    }

    fun showSizeSelector(addToBag: Boolean) {
        // A missing options list gives the sheet an empty adapter. addToBag tells
        // SizeSelectedHandler whether picking a size should go on to add to the bag.
        val listState = viewModel.sizeOptions.value ?: emptyList()
        val onSizeSelected = SizeSelectedHandler(this, addToBag)
        val listAdapter = SizeAdapter(listState, onSizeSelected, productTextFormatter, true)
        val context = requireContext()
        val title = getString(R.string.select_size)
        // The ZaldeNex dialog needs both the remote feature flag and a view-model flag that is
        // exactly true; null counts as off.
        val isZaldenexDialogEnabled =
            RemoteConfigManager.getInstance().hasKey("feature_zaldenex_enabled") &&
                viewModel.zaldeNexWidgetVisible.value == true

        val productSku = viewModel.productLiveData.value?.productNumber
        // The short code is derived only when a product is loaded and its number parses. Otherwise
        // null is passed to the sheet.
        val sku5 = if (productSku != null) {
            val sku = Sku.parse(productSku)
            if (sku != null) Sku.toSku5(sku) else null
        } else {
            null
        }

        val variants = viewModel.productLiveData.value?.variants
        // Null variant sizes are dropped. For example, variant sizes S, null and M give [S, M].
        // With no variant list at all, null is passed instead of an empty list.
        val availableSizes: ArrayList<String>? = if (variants != null) {
            val sizes = ArrayList<String>()
            for (variant in variants) {
                val size = variant.size
                if (size != null) {
                    sizes.add(size)
                }
            }
            sizes
        } else {
            null
        }

        bottomSheetHelper.showSizeSheet(context, listAdapter, title, isZaldenexDialogEnabled, sku5, availableSizes)

        // Checked after showSizeSheet because the sheet decides whether the ZaldeNex button exists.
        if (bottomSheetHelper.hasZaldenexButton) {
            val profile = viewModel.sizeGuideLink.value
            // A non-empty ZaldeNex id means a profile already exists, so the event reports an
            // update instead of a create.
            val screenName = if (profile != null && profile.length > 0) {
                ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_UPDATE_PROFILE
            } else {
                ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_CREATE_PROFILE
            }
            analyticsService.track(ZaldeNexEvent(interactionCategory = screenName, productId = viewModel.productLiveData.value?.productNumber ?: ""))

            // Only the first option flagged as recommended is reported, as in stock or out of
            // stock, with its display name.
            var recommended: SizeColourSelectorOptionObject? = null
            val options = viewModel.sizeOptions.value
            if (options != null) {
                recommended = options.firstOrNull { it.isRecommendedSize }
            }
            if (recommended != null) {
                val eventType = if (recommended.isOutOfStock) {
                    ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_RECOMMENDED_SIZE_OOS
                } else {
                    ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_RECOMMENDED_SIZE
                }
                val recommendedSize = recommended.displayName
                analyticsService.track(
                    ZaldeNexEvent(eventType, recommendedSize, viewModel.productLiveData.value?.productNumber ?: "")
                )
            }
        }
    }

    /**
     * Shares reviewsSheetHelper with the reviews sheet: full height and not cancelable by outside
     * touch.
     */
    fun showWriteReviewSheet() {
        reviewsSheetHelper.showBottomSheet(
            writeReviewBottomSheetBinding,
            requireContext(),
            cancelable = false,
            fullHeight = true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // All three bindings are inflated from an inflater built on requireContext instead of the
        // one passed in, and none are attached to the container.
        val contextInflater = LayoutInflater.from(requireContext())
        binding = DataBindingUtil.inflate(contextInflater, R.layout.fragment_product_details_page, container, false, null)
        newReviewsBottomSheetBinding = DataBindingUtil.inflate(contextInflater, R.layout.new_reviews_bottom_sheet, container, false, null)
        writeReviewBottomSheetBinding = DataBindingUtil.inflate(contextInflater, R.layout.write_review_bottom_sheet, container, false, null)
        // The write-review sheet binding is handed to the page binding, so page layout expressions
        // can reach it.
        binding.writeReviewSheet = writeReviewBottomSheetBinding
        // Data-binding expressions on the page follow this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Sends one ProductViewEvent. With no variant, the price is 0.0. With no product loaded, the
     * product list is empty. isInitialLoad is sent as the string "true" or "false".
     */
    fun trackProductView(
        offer: ProductDetailsObject.ProductVariant?,
        isInitialLoad: Boolean
    ) {
        val defaultSelection = isInitialLoad.toString()
        val storeName = SiteConfig.storeName()
        val price: Float = offer?.price ?: 0.0f
        val product = viewModel.productLiveData.value
        val products = if (product != null) listOf(product).map { it.toAnalyticsProduct(offer) } else null
        analyticsService.track(ProductViewEvent(defaultSelection, storeName, price, products ?: emptyList()))
    }

    /**
     * Handles only the share item and returns false for anything else. Share always returns true,
     * even when nothing is shared because no product is loaded or no navigator is available.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share) {
            val skuID = viewModel.productLiveData.value?.productNumber
            if (skuID != null) {
                crashlyticsInterface.log("SHARE-CLICK", skuID)

                val pdpViewModel = viewModel
                val variant = pdpViewModel.selectedSizeLiveData.value
                // The Firebase share event needs a selected variant. Without one, the share sheet
                // still opens.
                if (variant != null) {
                    val eventData = FirebaseAnalyticsEventData(
                        "share_product",
                        "PDP",
                        pdpViewModel.productLiveData.value?.productName,
                        variant.sku9,
                        variant.price,
                        variant.colour,
                        variant.size
                    )
                    FirebaseEventTracker.getInstance().logProductEvent(eventData)
                }

                val nav = hostActivity<BaseActivity>()?.nbNavigator ?: return true
                // For product number ABC123 the shared text is the base URL followed by
                // "/shop/ABC123/product/details/show.action".
                val url = ConfigRepository.getInstance().baseUrl(true) + "/shop/" + skuID +
                    "/product/details/show.action"
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                val activity = nav.activity
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_product))
                intent.putExtra(Intent.EXTRA_TEXT, url)
                intent.setType("text/plain")
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.share_url)
                    )
                )
                return true
            }
            return true
        }
        return false
    }

    /**
     * On each resume it refreshes the view model, tags Crashlytics with the product code, and
     * redraws only the carousel items attached right now, so their saved state is current. It then
     * resets the toolbar to an empty title with no up arrow.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        val args = navArgs
        if (args != null) {
            crashlyticsInterface.setCustomKeys(mapOf("PRODUCT_ID" to args.sku))
        }

        // Refresh every visible carousel item so saved states are current
        val productCarousel = binding.productCarousel
        val layoutManager = productCarousel.binding.recyclerView.layoutManager
        val adapter = productCarousel.binding.recyclerView.adapter
        if (layoutManager != null && adapter != null) {
            // childCount counts only attached children, and getPosition maps each one to its
            // adapter position. Both adapters must be CarouselProductAdapter, or the cast throws.
            val count = layoutManager.childCount
            for (index in 0 until count) {
                val child = layoutManager.getChildAt(index) ?: continue
                (adapter as CarouselProductAdapter).updateItem(layoutManager.getPosition(child))
            }
        }

        // The same redraw for the second carousel, which reaches its RecyclerView through a
        // different binding field.
        val beInspiredCarousel = binding.beInspiredCarousel
        val beInspiredLayoutManager = beInspiredCarousel.recycler.layoutManager
        val beInspiredAdapter = beInspiredCarousel.recycler.adapter
        if (beInspiredLayoutManager != null && beInspiredAdapter != null) {
            val count = beInspiredLayoutManager.childCount
            for (index in 0 until count) {
                val child = beInspiredLayoutManager.getChildAt(index) ?: continue
                (beInspiredAdapter as CarouselProductAdapter).updateItem(beInspiredLayoutManager.getPosition(child))
            }
        }

        hostActivity<BaseActivity>()?.setupToolbar()
        hostActivity<MainActivity>()?.setToolbarTitle("", false)
        hostActivity<AppCompatActivity>()?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView must already have run, because the binding is used right away.
        binding.setViewModel(viewModel)

        val args = arguments
        val argsKey = NavigationRoute.PDP.argumentName
        // The argument is URI-encoded JSON. It is decoded, then read by Gson, and any failure
        // leaves navArgs null instead of throwing.
        navArgs = if (args != null) {
            val json = args.getString(argsKey)
            if (json != null) {
                try {
                    Gson().fromJson(Uri.decode(json), PdpNavArgs::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        val config = remoteConfig
        // The config is a JSON array of objects, flattened into one map. For example,
        // [{"gallery":0},{"reviews":3}] becomes {gallery=0, reviews=3}, and a later repeated key
        // overwrites an earlier one. Bad JSON or a non-integer value makes the whole map null.
        val layoutHash: HashMap<String, Int>? = try {
            val jsonArray = JSONArray(config.getConfigString("pdp_layout_configuration"))
            val map = HashMap<String, Int>()
            val length = jsonArray.length()
            for (i in 0 until length) {
                val keys = jsonArray.getJSONObject(i).keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = jsonArray.getJSONObject(i).getInt(key)
                }
            }
            map
        } catch (e: Exception) {
            null
        }
        binding.setLayoutConfiguration(layoutHash)

        // Both flags depend only on whether the keys are present, and they are also pushed into
        // the binding for the layout.
        reviewsReadEnabled = config.hasKey("reviewsRead")
        reviewsWriteEnabled = config.hasKey("reviewsWrite")
        binding.setReviewsReadEnabled(reviewsReadEnabled)
        binding.setReviewsWriteEnabled(reviewsWriteEnabled)
        // Set before the observers attach, so the loading observer receives it once the view
        // starts.
        viewModel.loadingEvent.value = Event(true)

        // Observers are bound to viewLifecycleOwner, so they get values only after the view
        // starts, which is after the setup further down in this method. productLiveData gets a
        // second observer at the ProductDetailLambda line below.
        viewModel.productLiveData.observe(viewLifecycleOwner, ProductDetailsObserver(this, 0))
        viewModel.selectedSizeLiveData.observe(viewLifecycleOwner, ProductDetailsObserver(this, 2))
        viewModel.sizeGuideLink.observe(viewLifecycleOwner, LiveDataObserverAdapter(ProductDetailLambda(this, 3)))
        // The ZaldeNex button is set from the current value right away and does not wait for the
        // first LiveData emission.
        updateZaldeNexButton(viewModel.sizeGuideLink.value)
        viewModel.productLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(ProductDetailLambda(this, 4)))
        viewModel.specsLive.observe(viewLifecycleOwner, ProductDetailsObserver(this, 3))
        viewModel.reviewsLiveData.observe(viewLifecycleOwner, ProductDetailsObserver(this, 4))
        viewModel.errorMessage.observe(viewLifecycleOwner, ProductDetailsObserver(this, 5))
        viewModel.carouselLiveData.observe(viewLifecycleOwner, ProductDetailsObserver(this, 6))
        viewModel.galleryImages.observe(viewLifecycleOwner, ProductDetailsObserver(this, 7))
        viewModel.addToBagLoading.observe(viewLifecycleOwner, ProductDetailsObserver(this, 8))
        viewModel.loadingEvent.observe(viewLifecycleOwner, ProductDetailsObserver(this, 1))
        viewModel.bundleCarousel.observe(viewLifecycleOwner, LiveDataObserverAdapter(ProductDetailLambda(this, 2)))

        // Each button gets a PdpClickListener with an action number. The details button and the
        // details link share the same action.
        binding.actionsLayout.addToBagButton.setOnClickListener(PdpClickListener(this, 6))
        binding.productDetailsButton.setOnClickListener(PdpClickListener(this, 23))
        binding.productDetailsLink.setOnClickListener(PdpClickListener(this, 23))
        binding.actionsLayout.saveButton.setOnClickListener(PdpClickListener(this, 22))
        binding.actionsLayout.sizeButton.setOnClickListener(PdpClickListener(this, 0))
        binding.actionsLayout.sizeGuideButton.setOnClickListener(PdpClickListener(this, 1))
        binding.actionsLayout.deliveryButton.setOnClickListener(PdpClickListener(this, 2))
        binding.reviewsLink.setOnClickListener(PdpClickListener(this, 3))
        binding.ratingLayout.setOnClickListener(PdpClickListener(this, 4))
        binding.detailsLayout.setOnClickListener(PdpClickListener(this, 5))
        binding.deliveryInfoLayout.setOnClickListener(PdpClickListener(this, 9))
        binding.returnsLayout.setOnClickListener(PdpClickListener(this, 10))
        binding.allReviewsButton.setOnClickListener(PdpClickListener(this, 12))
        binding.floatingAddToBagButton.setOnClickListener(PdpClickListener(this, 20))
        binding.deliverySupplementBar.setOnClickListener(PdpClickListener(this, 21))
        binding.writeReviewButton.setOnClickListener(PdpClickListener(this, 17))
        binding.reviewsSection.seeAllReviewsButton.setOnClickListener(PdpClickListener(this, 19))
        binding.actionsLayout.wishlistButton.setOnClickListener(PdpClickListener(this, 24))
        // The toolbar's share item (BaseFragment keeps the options menu to itself), answered by onOptionsItemSelected.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.share_product).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }

            override fun onMenuItemSelected(item: MenuItem) = onOptionsItemSelected(item)
        }, viewLifecycleOwner)

        // These are created after the observers are registered. That is fine because LiveData does
        // not deliver until the view lifecycle starts.
        productTextFormatter = PriceFormatter(requireContext())
        productTileModelMapper = ProductItemMapper(productTextFormatter)
        crashlyticsInterface = CrashlyticsInterface("PDP")
        // The returned instances are discarded.
        PreferenceStore.create(requireContext())
        FirebaseAnalytics.getInstance(requireContext())

        headerView = DeliveryPromoManager(
            binding.deliveryPromoLayout.root,
            CmsContentRepository.getInstance(CmsContentRepository.appContext).content.deliveryPromo()
        )
        reviewsHeaderHolder = WriteReviewBadge(binding.reviewsHeaderLayout.clReviewsHeader)

        MPulseAnalyticsHelper.trackPageView("product_detail_view")

        // Swipes through the gallery snap through the CenterSnapHelper, and GalleryTouchListener
        // receives the touch events.
        binding.rvProductImages.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        snapHelper.attachToRecyclerView(binding.rvProductImages)
        binding.rvProductImages.addOnItemTouchListener(GalleryTouchListener())

        // Images already held by the view model are drawn at once. The galleryImages observer
        // handles later values.
        val images = viewModel.galleryImages.value
        if (images != null && !images.isEmpty()) {
            showGalleryImages(images)
        }

        binding.composeTopSection.setContent {
            PdpTopContent(this)
        }

        // The same summary presenter binds the page's review images and the reviews sheet's lists.
        // Each gets a PdpFunction2 with its own number.
        reviewImagesBinder = reviewImageBinder.bindReviewImages(
            binding.reviewsSection.layoutReviewImageRecycler,
            PdpFunction2(this, 0)
        )
        newReviewImagesBinder = reviewImageBinder.bindReviewImages(
            newReviewsBottomSheetBinding.emptyState,
            PdpFunction2(this, 1)
        )
        topReviewsAdapter = reviewImageBinder.bindTopReviews(
            newReviewsBottomSheetBinding.detailsList,
            PdpFunction2(this, 2),
            {},
            ReviewState.STATE_TOP_5_REVIEW
        )
        reviewsAdapter = reviewImageBinder.bindHelpfulCriticalReviews(
            newReviewsBottomSheetBinding.imageList,
            PdpFunction2(this, 3),
            reviewUiState = ReviewState.STATE_TOP_5_REVIEW
        )
        reviewPhotosAdapter = reviewImageBinder.bindReviewPhotos(
            writeReviewBottomSheetBinding.rvPhotos,
            AddPhotoClickHandler(this, 0),
            ProductDetailLambda(this, 1)
        )

        // Three fixed tip bullets for the write-review sheet, all with view type 0.
        val tips = listOf(
            NeedSomeTipsViewType(0, getString(R.string.need_some_tips_bullet_1)),
            NeedSomeTipsViewType(0, getString(R.string.need_some_tips_bullet_2)),
            NeedSomeTipsViewType(0, getString(R.string.need_some_tips_bullet_3))
        )
        writeReviewBottomSheetBinding.rvNeedSomeTips.adapter = TipsAdapter(tips)

        // Mutable holders shared between the tips layout listener and the submit listener, so both
        // work on the same values.
        val reviewSubmitted = Ref.BooleanRef()
        val tipsHeight = Ref.IntRef()
        writeReviewBottomSheetBinding.headerLayout.tvTitle.setText(getString(R.string.write_a_review))
        writeReviewBottomSheetBinding.rvNeedSomeTips.viewTreeObserver
            .addOnGlobalLayoutListener(TipsLayoutListener(this, tipsHeight))
        writeReviewBottomSheetBinding.btnClose.setOnClickListener(PdpClickListener(this, 7))
        writeReviewBottomSheetBinding.btnAddPhotos.setOnClickListener(PdpClickListener(this, 8))
        writeReviewBottomSheetBinding.btnSubmit.setOnClickListener(
            ReviewFormClickListener(reviewSubmitted, this, tipsHeight, 2)
        )

        val bazaarVoiceKey = getString(R.string.bazaar_voice_api_token)
        // Runs after navArgs is parsed. Missing arguments start the view model with a null code.
        viewModel.initialize(navArgs?.sku, productTextFormatter, productTileModelMapper, bazaarVoiceKey)
        // Seeds the bundle carousel with a loading placeholder until real items arrive.
        viewModel.bundleCarousel.value = listOf(LoadingCarouselItem)

        AppsFlyerHelper.getInstance().logContentView(requireContext(), navArgs?.sku)

        // Reacts once both the product and the ZaldeNex state are known
        val productData = viewModel.productLiveData
        val zaldeNexData = viewModel.sizeGuideLink
        // Each source's observer is given the other source, so the combined value reflects both
        // the product and the ZaldeNex id.
        val combined = MediatorLiveData<Any?>()
        // Each source's observer gets the other source, so whichever of the product or the
        // ZaldeNex id changes, the combined value is rebuilt from both.
        combined.addSource(productData, LiveDataObserverAdapter(MediatorSourceObserver(combined, zaldeNexData, 0)))
        combined.addSource(zaldeNexData, LiveDataObserverAdapter(MediatorSourceObserver(combined, productData, 1)))
        combined.observe(viewLifecycleOwner, LiveDataObserverAdapter(ProductDetailLambda(this, 0)))
    }

    /**
     * Adds the selected variant to the bag. No product, or a variant without a variant code, shows
     * the error snack.
     */
    fun addToBag() {
        val product = viewModel.productLiveData.value
        val variant = viewModel.selectedSizeLiveData.value
        if (product != null && variant?.productVariantCode != null) {
            val size = variant.size
            // A variant passes when it has a non-empty size, or when it is not marked out of
            // stock, with null counting as in stock. An empty size with isOutOfStock true shows
            // the out-of-stock snack.
            if ((size != null && size.length != 0) || variant.isOutOfStock != true) {
                val sizeOptions = viewModel.sizeOptions.value
                val selectedSize = viewModel.selectedSizeName.value
                // With no size chosen yet but size options present, the size selector opens in
                // add-to-bag mode and nothing is added yet. With no options, the add goes ahead.
                if (selectedSize == null || selectedSize.length == 0) {
                    if (sizeOptions != null && !sizeOptions.isEmpty()) {
                        // No size picked yet, ask for one before adding
                        showSizeSelector(true)
                        return
                    }
                }
                // The loading event goes up before the request starts. AddToBagCallback gets the
                // bag count as it was before the add.
                viewModel.addToBagLoading.value = Event(true)
                val sku = variant.productVariantCode
                val fullSku = variant.sku9 ?: ""
                val bagCount = cartRepository.bagCount.value
                // A quantity of 1 is always sent, with an empty string in place of a missing long
                // code.
                val bagItem = BagObject(sku, 1, fullSku, variant.price, productDetailsObject = product)
                val callback = AddToBagCallback(this, variant, product, sku, bagCount, fullSku)
                cartRepository.addToBag(bagItem, callback, requireActivity())
            } else {
                hostActivity<MainActivity>()?.showSnackMessageEnum(ActionMessage.ADD_TO_BAG_OUT_OF_STOCK)
            }
            return
        }
        hostActivity<MainActivity>()?.showSnackMessageEnum(ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG)
    }

    /**
     * Logs the gallery click, then opens the full-screen gallery. Its result comes back through
     * imageGalleryLauncher, which scrolls to the last image shown.
     */
    fun onGalleryImageClicked(position: Int, images: List<String>) {
        val pdpViewModel = viewModel
        val productData = pdpViewModel.productLiveData
        val eventData = FirebaseAnalyticsEventData(
            "image_gallery_click",
            "PDP",
            productData.value?.productName,
            productData.value?.productNumber,
            pdpViewModel.selectedSizeLiveData.value?.price
        )
        FirebaseEventTracker.getInstance().logProductEvent(eventData)
        hostActivity<BaseActivity>()?.nbNavigator?.openImageGallery(
            images,
            position,
            imageGalleryLauncher
        )
    }

    /**
     * The same as onGalleryImageClicked but without the analytics event. Nothing opens without a
     * BaseActivity host and navigator.
     */
    fun openImageGallery(position: Int, images: List<String>) {
        hostActivity<BaseActivity>()?.nbNavigator?.openImageGallery(
            images,
            position,
            imageGalleryLauncher
        )
    }

    /** The code of the product the page shows. */
    val productCode: String get() = viewModel.sku

    /**
     * The JvmName keeps this getter's JVM name apart from the getMainActivity() it calls.
     */
    @get:JvmName("mainActivityOrNull")
    val mainActivity: MainActivity? get() = getMainActivity()

    /** Tells whether the user is signed in, for the write-review entry. */
    val sizeGuideRepository: SessionManager get() = SessionManager.instance

    val loginHelper = LoginCheck()

    val productDetailsOptions get() = moreReviewsHelper
    val deliveryPromotionSlotViewHolder get() = headerView
    /**
     * Lazy because the binding does not exist until onCreateView. Reading it earlier throws.
     */
    val reviewBarsViewHolder by lazy { ReviewRatingsHolder(binding.promoSection.root) }

    /** The host activity's view model (its loading state follows the add-to-bag requests). */
    fun activityViewModel() = mainViewModel

    // The review lists, under the names the observers use.
    val bottomSheetWriteReviewPhotoAdapter get() = reviewPhotosAdapter
    val bottomSheetReviewImageAdapter get() = newReviewImagesBinder
    val bottomSheetTopReviewsAdapter get() = topReviewsAdapter
    val bottomSheetHelpfulCriticalAdapter get() = reviewsAdapter
    val reviewImageAdapter get() = reviewImagesBinder
    val reviewSummaryBinder get() = reviewImageBinder

    /** The ZaldeNex value changed: the size button shows the matching text. */
    fun showMessage(recommendation: String?) = updateZaldeNexButton(recommendation)

    /** A signed-in user writes the review in the sheet. */
    suspend fun loadUserAndShowWriteReview() = showWriteReviewSheet()

    fun onWishlistProduct(product: Product) = updateSavedProduct(product)

    /** The write-review entry: the sheet for a signed-in user, else sign-in first (code 2000). */
    fun openWriteReview() {
        // The lambda's argument false is the one passed on this path.
        ProductDetailLambda(this, 5).invoke(false)
    }

    fun dismissWriteReview() = reviewsSheetHelper.dismiss()

    /** Shows the reviews with the given star rating (null: all of them). */
    fun filterReviewsByRating(rating: Int?) {
        val reviews = viewModel.reviewsLiveData.value?.reviews ?: emptyList()
        viewModel.reviewsLive.value = if (rating == null) reviews else reviews.filter { it.rating == rating }
    }

    fun openSizeGuide() = showSizeGuide()

    /**
     * Each element is turned into its string form before the gallery opens.
     */
    fun openReviewImageGallery(position: Int, images: List<*>) = openImageGallery(position, images.map { it.toString() })

    /** The size guide opens in a sheet when the new size guide is on. */
    suspend fun isSizeGuideSheetEnabled(): Boolean = RemoteConfigManager.isFeatureEnabled("feature_new_size_guide")
}
