package com.raltevo.android.vhbuildertools.bag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.binding.BagBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetManager
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.bagoptions.ListHost
import com.raltevo.android.vhbuildertools.cardtype.AddAction
import com.raltevo.android.vhbuildertools.cardtype.ProactiveSource
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.listeners.SnackbarHelper
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import kotlinx.coroutines.launch
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * The bag screen (BAG route of the main screen's bottom navigation). Its observers and callbacks
 * are the BagEventHandler kinds; the bag itself is held by the cart service.
 */
class BagFragment : HiltFragment() {

    // Set by HiltFragment.injectIfNeeded on attach.
    lateinit var wishlistRepository: WishlistDataMarker
    lateinit var loginUserHelper: SessionManager
    lateinit var firebaseAnalytics: FirebaseEventTracker
    lateinit var cartRepository: CartService
    lateinit var analyticsService: AnalyticsService
    lateinit var sessionStore: CrashReportingService

    val viewModel: BagViewModel by viewModels()
    lateinit var binding: BagBinding
    var adapter: RecyclerView.Adapter<*>? = null

    val eventChannel = BottomSheetManager()
    // Shows the bag's info dialogs and the edit-item sheet.
    val bagLogger = BottomSheetPresenter()
    // Passed to the edit-item sheet's setup (ListSetupAction), which only null-checks it.
    val bagNavigator = ListHost()
    val bagCache = ProductRequester()
    internal val productMapper = ProductOptionsMapper
    val productTileModelMapper by lazy { ProductItemMapper(PriceFormatter(requireContext())) }
    // Writes the amounts of the order summary sheet (CartManager.getOrderSummaryItems).
    val mailToMapper by lazy { PriceFormatter(requireContext()) }

    // SKUs whose credit message was already tracked on this screen.
    val visibleSkus = HashSet<String>()

    // Login request code waiting for its result; -1 when none.
    var pendingRequestCode = -1
    var scrollPending = false
    var loginCompleted = false
    var loginCancelled = false
    var sendingLoginFeedback = false
    // Whether a promo error message is showing; cleared when a promo code is applied after login.
    var promoErrorShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_bag, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With native checkout the bag is the remote cart, listed with its promo-code row.
        viewModel.useRemoteBag = FeatureFlags.isNativeCheckoutEnabled()
        adapter = if (viewModel.useRemoteBag) {
            BagAdapter(requireContext(), mailToMapper, BagPresenter(this), viewLifecycleOwner, false, BrandHelper.getBrandName()) { _, _, _, _ -> }
        } else CartItemAdapter(
            requireContext(), true,
            BagItemSelectionHandler(this, 0), BagItemSelectionHandler(this, 1),
            { item -> viewModel.changeQuantity(0, item) }, ::onWishlistAction,
            BagEventHandler(this, 3), BagItemSelectionHandler(this, 2)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { reloadBag() }

        cartRepository.bagObjectsLiveData.observe(viewLifecycleOwner, BagEventHandler(this, 11))
        loginUserHelper.sessionState.observe(viewLifecycleOwner, BagEventHandler(this, 6))
        viewModel.promoMessage.observe(viewLifecycleOwner, BagEventHandler(this, 8))
        viewModel.stockStatus.observe(viewLifecycleOwner, BagEventHandler(this, 9))
        viewModel.errorMessageForPromo.observe(viewLifecycleOwner, BagEventHandler(this, 10))
        viewModel.couponLiveData.observe(viewLifecycleOwner, BagEventHandler(this, 17))
        // An empty bag (isSubmitting) fills the empty-bag footer; a full one shows the promo banner.
        viewModel.isSubmitting.observe(viewLifecycleOwner, BagEventHandler(this, 16))
        // A promo code changes the cart's amounts but not its lines: the totals follow the cart.
        cartRepository.cartLiveData.observe(viewLifecycleOwner) {
            if (viewModel.useRemoteBag && !cartRepository.bagObjectsLiveData.value.isNullOrEmpty()) updateTotalPrice(cartRepository.getBagTotal())
        }
        binding.headerBinding.floatingOrderSummary.setOnClickListener(BagClickListener(this, 3))
        binding.headerBinding.continueButton.setOnClickListener(BagClickListener(this, 4))
        reloadBag()
    }

    fun isFragmentActive(): Boolean = isAdded && !isDetached && view != null

    @JvmOverloads
    fun reloadBag(isRetry: Boolean = false, retryCount: Int = 0) {
        viewModel.processingState.value = Event(true)
        viewLifecycleOwner.lifecycleScope.launch { refreshBag(isRetry || retryCount > 0, true) }
    }

    fun showLoadingPlaceholders() {
        viewModel.loadingState.value = true
    }

    fun openProductDetails(item: LegacyBagPageObject) {
        getMainActivity()?.navigateToSku(Sku5(item.sku7.take(5)))
    }

    fun startCheckout() {
        val intent = Intent(requireContext(), CheckoutActivity::class.java)
        // Clear-top and single-top: an open checkout is brought forward instead of stacked again.
        intent.setFlags(603979776)
        startActivity(intent)
    }

    fun requireLoginThen(requestCode: Int) {
        pendingRequestCode = requestCode
        getMainActivity()?.nbNavigator?.openLogin(requestCode)
    }

    fun handleError(code: Int, message: String?) {
        if (isFragmentActive() && !message.isNullOrEmpty()) {
            SnackbarHelper(requireView(), message, Snackbar.LENGTH_LONG).dismiss()
        }
    }

    // The stock warning is the header row (type 3) built from selectedSize; checkout starts
    // after login only while it is empty.
    fun updateStockMessage(message: String) {
        viewModel.selectedSize.value = message
    }

    // The error header row (type 7) is built from selectedColour.
    fun updateErrorMessage(message: String?) {
        viewModel.selectedColour.value = message ?: ""
    }

    fun updateTotalPrice(total: BigDecimal?) {
        binding.title.text = PaymentHelpers.formatPrice(requireContext(), total)
        // The summary bar's order total adds the cart's delivery to the goods.
        if (viewModel.useRemoteBag) {
            viewModel.bagItemsLiveData.value = cartRepository.calculateCartTotal(null, true)?.let { PaymentHelpers.formatPrice(requireContext(), it) }
        }
    }

    // Records the promo request about to be sent (PromoCodeCallback clears it once added).
    fun applyPromoCode(request: PromoCodeRequest) {
        viewModel.promoCodeRequest = request
    }

    // Re-applies a claim code to the cart.
    fun addToBag(claimCode: String) {
        val request = PromoCodeRequest(claimCode, AddAction.ADD.value, cartRepository.getCartId() ?: "", ProactiveSource.REACTIVE.value)
        viewModel.applyPromoCode(claimCode, request, false, true)
    }

    fun onItemAddedToBag(promoCode: String?, action: String?, description: String?) {
        val claimed = if (action == AddAction.DELETE.value) null else promoCode
        (adapter as? BagAdapter)?.updatePromoCodeOrDefault(null, claimed, description)
    }

    // Saves the bag line to the wishlist; the result shows the saved snackbar (kind 12).
    fun onWishlistAction(item: LegacyBagPageObject) {
        (wishlistRepository as WishlistRepository).addItem(
            Sku5(item.sku7.take(5)), item.offerNumber?.toIntOrNull() ?: 0, false, BagEventHandler(this, 12)
        )
    }

    fun openUrlPage() {
        val url = ConfigRepository.getInstance().configModel?.deliveryAndReturnsPolicyUrl
        if (!url.isNullOrEmpty()) getMainActivity()?.nbNavigator?.openUrl(url, false)
    }
}
