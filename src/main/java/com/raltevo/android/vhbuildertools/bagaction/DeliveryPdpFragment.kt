/*
 * Shows a product page for an unlimited delivery subscription inside MainActivity. Its texts come
 * from remote config, falling back to string resources. onCreateView inflates the binding, and
 * onViewCreated decodes the navigation arguments, builds helpers and wires listeners. onResume
 * then disables the buy button and restarts the product fetch for the argument sku. The listener
 * and callback objects created here get the fragment itself, so they can reach its binding, view
 * model and public methods. termsLoadPending lets loadTermsAndConditions act at most once per
 * resume.
 */
package com.raltevo.android.vhbuildertools.bagaction

import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.ProductDetailsBindingBase
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.deeplink.ErrorType
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.contentpages.PageNavigator
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.UnlimitedDeliveryPDPArgs

class DeliveryPdpFragment : HiltBaseFragment() {

    /**
     * Null when the fragment is detached or hosted by another activity; every use goes through a
     * safe call, so those steps are then skipped.
     */
    val hostActivity: MainActivity? get() = activity as? MainActivity

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailsBindingBase
    val viewModel: DeliveryPdpViewModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var trackingHelper: WishListManager

    /**
     * Assigned in onViewCreated only when the host is a MainActivity; loadTermsAndConditions
     * expects it to be set.
     */
    lateinit var pageHelper: PageNavigator

    @Inject
    lateinit var viewModelHelper: SessionManager

    lateinit var contextHelper: PriceFormatter

    /**
     * Stays null when the argument is missing or fails to parse, and then onResume fetches
     * nothing.
     */
    var unlimitedDeliveryArgs: UnlimitedDeliveryPDPArgs? = null

    /**
     * Created with the fragment and reused for the fetch on every resume.
     */
    val productFetcher = ProductRequester()
    var termsLoadPending = true

    lateinit var pageTracker: ScreenTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_delivery_pdp, container, false)
        // Ties layout LiveData bindings to the view's lifecycle, so they stop updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each onResume() call rearms the terms link and shows loading until the product fetch answers.
        termsLoadPending = true
        viewModel.loadingState.setValue(Event(true))

        // The button stays disabled until setBuyButtonEnabled(true) is called.
        setBuyButtonEnabled(false)

        unlimitedDeliveryArgs?.sku?.let { sku ->
            productFetcher.fetchProducts(listOf(sku), DeliverySubscriptionCallback(this, sku), ProductRequester.CallType.PDP)
        }

        hostActivity?.setupToolbar()
        hostActivity?.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        val unlimitedDeliveryArgsRaw = arguments?.getString(NavigationRoute.UNLIMITED_DELIVERY.argumentName)
        // onViewCreated runs before the first onResume, so the args are ready when the fetch reads
        // their sku. The raw value is URI-encoded JSON, so "%7B" is decoded to "{" before Gson
        // parses it. Any exception yields null args.
        unlimitedDeliveryArgs = unlimitedDeliveryArgsRaw?.let {
            try {
                Gson().fromJson(Uri.decode(it), UnlimitedDeliveryPDPArgs::class.java)
            } catch (e: Exception) {
                null
            }
        }

        hostActivity?.let {
            pageHelper = PageNavigator(it)
        }

        // Observer index 0 forwards each loading Event to the main view model's loading flag, and
        // the next line makes loading show at once.
        viewModel.loadingState.observe(viewLifecycleOwner, DeliveryPdpFunction1(this, 0))
        viewModel.loadingState.setValue(Event(true))

        pageTracker = ScreenTracker("DELIVERY PDP")
        contextHelper = PriceFormatter(requireContext())

        // --- parse remote config ---
        val contentJson = RemoteConfigManager.getString("delivery_subscription_content")
        // Only a syntax error gives null content. Fields are also checked one by one: a config
        // with only a title keeps that title, and the other four texts come from resources.
        val content = try {
            Gson().fromJson(contentJson, DeliverySubscriptionContent::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        viewModel.run {
            title.setValue(content?.title ?: requireContext().getString(StringResources.unlimited_delivery))
            subtitle.setValue(content?.subTitle ?: requireContext().getString(StringResources.unlimited_delivery_subtitle))
            instruction.setValue(content?.instruction ?: requireContext().getString(StringResources.add_unlimited_delivery_instructions))
            benefitsTitle.setValue(content?.benefitsTitle ?: requireContext().getString(StringResources.the_benefits))
            benefits.setValue(content?.benefits ?: requireContext().getString(StringResources.unlimited_delivery_benefits))
        }

        // --- listeners ---
        binding.checkBox.setOnCheckedChangeListener(DeliveryPdpCheckedListener(this, 0))

        // The label and the description share one listener class, told apart by index 0 and 1.
        binding.label.setOnClickListener(FragmentClickListener(this, 0))

        binding.description.setOnClickListener(FragmentClickListener(this, 1))

        // Both analytics services log the screen each time the view is created.
        FirebaseEventTracker.getInstance().logScreenView(
            "Unlimited Delivery",
            "Unlimited Delivery"
        )

        analyticsService.logScreen("Unlimited Delivery")
    }

    fun loadTermsAndConditions() {
        if (termsLoadPending) {
            // Cleared before the URL is parsed, so a bad URL or a missing page still uses up the
            // attempt until the next resume.
            termsLoadPending = false

            val url = RemoteConfigManager.getString("deliverySubscription_termsAndConditions_deeplink")
            // Takes the last path segment as the page id, e.g. a URL ending in "/42" gives 42; a
            // non-numeric or empty segment opens nothing.
            val pageId = url.split("/").last().toIntOrNull() ?: return

            val page = pageHelper.findPageById(pageId) ?: return
            // Opens the page with no extra arguments.
            pageHelper.openPage(page, null, null)
        }
    }

    fun setBuyButtonEnabled(enabled: Boolean) {
        // Half alpha gives a disabled look, and isEnabled blocks clicks.
        binding.button.alpha = if (enabled) 1f else 0.5f
        binding.button.isEnabled = enabled
    }

    fun showPriceAndTitle(price: String, title: String) {
        binding.subtitleText.text = price
        // This swaps firstRow for secondRow, and nothing here swaps them back.
        binding.titleText.text = title

        binding.secondRow.visibility = View.VISIBLE
        binding.firstRow.visibility = View.GONE
    }

    fun showLoadingState() {
        // Keeps the content visible but hides the fourth row and the buy button.
        binding.contentLayout.visibility = View.VISIBLE
        binding.fourthRow.visibility = View.GONE
        binding.button.visibility = View.GONE
    }

    /**
     * Adds one of the subscription product's variant to the bag; its sku7 is the product number
     * followed by the variant's option id.
     */
    fun addToBag(product: ProductDetailsObject, item: ProductDetailsObject.ProductVariant) {
        viewModel.setLoading(true)
        // For example, product number "AB1" with option id "23" gives "AB123"; a null option id
        // leaves the product number alone.
        val sku = product.productNumber + item.optionId.orEmpty()
        // Quantity is always 1, and a null sku9 is sent as an empty string.
        CartService.getInstance().addToBag(
            BagObject(sku, 1, item.sku9.orEmpty(), item.price, productDetailsObject = product),
            AddToBagCallback(this, product, item, sku),
            requireActivity()
        )
    }

    /**
     * Called with each new token state once the product is loaded: a state lost to a failed token
     * refresh (null) refuses the add through the callback's error; a signed-in state changes
     * nothing, since the buy button adds.
     */
    fun afterTokenRefreshFailed(tokenState: Any?, product: ProductDetailsObject, callback: ResultCallback) {
        // A non-null state does nothing here.
        if (tokenState == null) {
            callback.onError(ErrorCode.UNAUTHORIZED_ERROR.code, ErrorCode.UNAUTHORIZED_ERROR.message)
        }
    }

    /** Reports why adding the product was refused, with the product number. */
    fun trackBlockedReasonIfNeeded(reason: String, product: ProductDetailsObject) {
        analyticsService.logInteraction("Unlimited Delivery", product.productNumber, reason)
    }

    /** Leaves the delivery PDP: back to the previous screen of the main navigation. */
    fun navigateUp() {
        hostActivity?.navController?.navigateUp()
    }

    fun showProductLoadError() {
        // Without a MainActivity host no error view appears, but loading is still cleared below.
        hostActivity?.run {
            showErrorView(
                errorType = ErrorType.ERROR_LOADING_PRODUCT_TRY_AGAIN,
                // MainActivity's error view has retry only; cancel (DeliveryPdpAction 1) has no button there.
                refreshPage = DeliveryPdpAction(this@DeliveryPdpFragment, 2)
            )
        }
        viewModel.loadingState.setValue(Event(false))
    }

    companion object
}
