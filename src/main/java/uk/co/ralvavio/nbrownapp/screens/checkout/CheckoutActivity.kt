package uk.co.ralvavio.nbrownapp.screens.checkout

import android.location.Geocoder
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.binding.ToolbarLoadingBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.carousel.CheckoutNavGraphSetup
import com.raltevo.android.vhbuildertools.cache.ParcelShopMapsLauncher
import com.raltevo.android.vhbuildertools.cart.CartRepository
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.checkoutdelivery.OrderSummaryAdapter
import com.google.android.material.snackbar.Snackbar
import java.math.BigDecimal
import com.raltevo.android.vhbuildertools.checkout.CheckoutHostFragment
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment
import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.collectionpoint.ParcelShopScreen
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.checkout.CheckoutRepository
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay

/**
 * The checkout screen: hosts the checkout graph (delivery, payment, order confirmation) under a
 * toolbar with a close button and a loading overlay. The shown checkout step registers itself as
 * fragmentHost.
 */
class CheckoutActivity : Hilt_CheckoutActivity() {

    // Set by Hilt_CheckoutActivity.injectActivity.
    lateinit var brand: Brand
    lateinit var cartRepository: CartRepository
    lateinit var checkoutRepository: CheckoutRepository
    lateinit var crashReportingService: CrashReportingService
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var geocoder: Geocoder
    lateinit var settingsClient: SettingsClient

    val viewModel: CheckoutViewModel by viewModels()
    lateinit var binding: ToolbarLoadingBinding
    lateinit var textFormatter: PriceFormatter
    @JvmField
    val dialogManager = BottomSheetPresenter()

    // The checkout step now shown.
    var fragmentHost: CheckoutHostFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (redirectToStartupIfNeeded()) return
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_checkout)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        textFormatter = PriceFormatter(this)
        binding.icon.setOnClickListener { finish() }
        @Suppress("UNCHECKED_CAST")
        initNavHost(ResourceIds.checkout_fragment_container, CheckoutNavGraphSetup())
    }

    /**
     * Lists the bag items that can't be collected next day (next-day click & collect), under the
     * same info text the delivery and confirmation pages show; called from both of them.
     */
    fun showUnqualifiedItems(items: List<BagObject>, response: CheckoutDeliveryResponse?, fromConfirmation: Boolean) {
        AlertDialog.Builder(this)
            .setTitle(StringResources.next_day_cc_unqualify_items_info)
            .setItems(items.map { it.bagPageObj?.productName.orEmpty() }.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Shows a parcel shop's map and opening times in a bottom sheet (checkout/ParcelShopMapContent's
     * screen): the map link opens the shop in Google Maps, the note button runs onMapClick, and
     * back closes the sheet, then runs onClose.
     */
    fun openParcelShop(isOpen: Boolean, title: String, shop: ParcelShop, onMapClick: (() -> Unit)?, onClose: (() -> Unit)?) {
        analyticsService.track(
            AnalyticsEvent.OrderConfirmationInteractionEvent(
                AnalyticsEvent.OrderConfirmationInteractionEvent.ConfirmationInteractionType.MAP_OPENING_TIMES
            )
        )
        dialogManager.showComposeSheet(this, this, this, null) {
            ParcelShopScreen(
                isOpen, title, shop, ParcelShopMapsLauncher(this),
                { onMapClick?.invoke() },
                {
                    dialogManager.dismiss()
                    onClose?.invoke()
                }
            )
        }
    }

    fun setToolbarTitle(title: String, showClose: Boolean) {
        binding.titleText.text = title
        binding.icon.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    fun showLoading(show: Boolean) {
        binding.loadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideLoading() = showLoading(false)

    /**
     * The order summary sheet: the bag's items, the sub total, any promo saving and the order
     * total with the chosen delivery (deliveryCharge when none is chosen in the cart yet).
     */
    @Suppress("UNUSED_PARAMETER")
    fun showOrderSummary(fromPayment: Boolean, deliveryCharge: BigDecimal, address: String?) {
        val items = CartService.getInstance().getOrderSummaryItems(this, false, false, null, textFormatter, true, true, null)
        dialogManager.showRecyclerSheet(this, OrderSummaryAdapter(items), getString(StringResources.order_summary), null)
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    // Google Pay results go to the payment step's view model; other steps don't take them.
    private fun paymentViewModel(): PaymentViewModel2? =
        (fragmentHost as? CreditPaymentFragment)?.let { ViewModelProvider(it)[PaymentViewModel2::class.java] }

    override fun onPaymentDataReceived(paymentMethodData: JSONObject) {
        val paymentViewModel = paymentViewModel()
        if (paymentViewModel != null) {
            paymentViewModel.onGPaySuccess(paymentMethodData, false)
        } else {
            Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
            BaseActivityForGooglePay.logFragmentError("GPayOnGPaySuccess", fragmentHost?.tag.toString())
        }
    }

    override fun onPaymentCancelled() {
        // Nothing to undo: the payment step stays as it was.
    }

    override fun onPaymentError(statusCode: Int) {
        hideLoading()
        Toast.makeText(this, ErrorCode.GENERAL_ERROR.message, Toast.LENGTH_LONG).show()
    }

    // Google Pay can be tried again once a result came back.
    override fun onResultHandled() {
        paymentViewModel()?.isGPayAvailableLive?.value = true
    }
}
