/*
 * Shows the order confirmation screen and, once its view exists, reports the finished purchase and
 * closes out the checkout. onCreateView inflates the data-bound layout, and onViewCreated then
 * binds the PaymentViewModel and resets the shared checkout loading and toolbar state. It observes
 * payment and card state, then sends purchase data to the analytics service, to AppsFlyer when
 * that flag is on, and to mPulse. That data comes from the view model's payments, amount and
 * shipping cost, the cart service and the session manager. All cart reads happen before clearCart
 * is called.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.RecyclerViewBindingBase
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.checkout.BaseOrderConfirmationFragment
import com.raltevo.android.vhbuildertools.checkout.CheckoutViewUpdater
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel
import com.raltevo.android.vhbuildertools.cart.CartService
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.tracking.ProductListFormatter
import java.math.BigDecimal
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt

class OrderConfirmationFragment : BaseOrderConfirmationFragment() {

    /**
     * Injected field; it must be set before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Assigned in onCreateView and read in onViewCreated, so it depends on the fragment's normal
     * view lifecycle order.
     */
    lateinit var binding: RecyclerViewBindingBase

    private val viewModel: PaymentViewModel by viewModels()
    @JvmName("paymentViewModel") // the delegated viewModel property already takes getViewModel
    fun getViewModel(): PaymentViewModel = viewModel

    val configProvider: CartService = CartService.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_checkout_order_confirmation, container, false)
        // Lets data-bound LiveData in the layout update with this fragment's view lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        val context = requireContext()
        viewModel.initPreBasket(context, getSharedViewModel())
        PaymentCardFragment.postLoadingState(getSharedViewModel(), false)
        getCheckoutActivity()?.let {
            it.binding.icon.visibility = View.GONE
        }

        getCheckoutActivity()?.updateToolbarForScreen()

        getCheckoutActivity()?.setToolbarTitle("", false)

        getSharedViewModel().isLoading.setValue(false)
        activity?.let {
            HtmlHelper.hideKeyboard(it)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not added twice when the view is recreated.
        viewModel.paymentState.observe(viewLifecycleOwner, CheckoutViewUpdater(this, 0).let { updater -> Observer<Any?> { updater(it) } })
        viewModel.cardState.observe(viewLifecycleOwner, CheckoutViewUpdater(this, 1).let { updater -> Observer<Any?> { updater(it) } })
        analyticsService.trackPageView("Checkout Page", "Order Confirmation", "Order Confirmation")
        // A null amount becomes zero here for the credit check, AppsFlyer revenue and mPulse,
        // while PurchaseEvent below still receives the nullable amount.
        val amount = viewModel.amount ?: BigDecimal.ZERO

        // A missing cart id or claim code is sent as an empty string, and a missing available
        // credit is treated as zero in the credit-limit check.
        analyticsService.trackEvent(
            AnalyticsEvent.PurchaseEvent(
                viewModel.configProvider.getCartId() ?: "",
                viewModel.shippingCost.toDouble(),
                viewModel.amount?.toDouble(),
                BrandHelper.getCurrencyCode(),
                viewModel.configProvider.cartLiveData.value?.claimCodeName ?: "",
                viewModel.paymentMethodName(),
                PaymentHelpers.exceedsAvailableCredit(
                    viewModel.configProvider.checkoutSession?.creditAccount,
                    viewModel.configProvider.checkoutSession?.availableCredit ?: BigDecimal.ZERO,
                    amount,
                    viewModel.shippingCost
                ),
                viewModel.payments.map { it.toBagItemSummary() }
            )
        )
        ProductListFormatter.getInstance()
        val purchaseContext = requireContext()
        val accountRef = SessionManager.getInstance().tokenState.value?.accountRef
        val orderId = viewModel.configProvider.getCartId()
        val bagObjects = viewModel.payments
        val checkoutSession = viewModel.configProvider.checkoutSession

        // Purchase event for AppsFlyer, sent only when the feature is enabled
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val eventValues = HashMap<String, Any>()
            val skus = ArrayList<String>()
            val names = ArrayList<String>()
            val quantities = ArrayList<Int>()
            // The three lists are filled in step, so the same index in each refers to the same bag
            // item; an empty sku is recorded as NO_SKU.
            for (item in bagObjects) {
                skus.add(item.sku7.ifEmpty { "NO_SKU" })
                names.add(item.bagPageObj?.productName ?: "NO_NAME")
                quantities.add(item.quantity)
            }
            eventValues["af_customer_user_id"] = accountRef ?: "NO_USER_ID"
            eventValues["af_content_id"] = ProductListFormatter.join(skus)
            eventValues["af_content_type"] = ProductListFormatter.join(names)
            // Quantities such as [2, 1] go to AppsFlyer as an IntArray, not as a joined string.
            eventValues["af_quantity"] = quantities.toIntArray()
            eventValues["af_currency"] = "GBP"
            // BigDecimal.toString keeps the scale, so an amount of 12.50 is sent as "12.50".
            eventValues["af_revenue"] = amount.toString()
            eventValues["af_receipt_id"] = orderId ?: "NO_ORDER_ID"
            eventValues["credit_customer"] = checkoutSession?.creditAccount ?: "unknown"
            eventValues["af_order_id"] = orderId ?: "NO_ORDER_ID"
            // first_purchase is sent only when a checkout session exists and reports no previous
            // orders; a null session always gives af_purchase.
            val analyticsEvent = if (checkoutSession != null && checkoutSession.hasNoPreviousOrders()) "first_purchase" else "af_purchase"
            AppsFlyerLib.getInstance().logEvent(purchaseContext, analyticsEvent, eventValues)
        }

        // The float conversion may lose precision for large or finely scaled BigDecimal amounts.
        MPulseAnalyticsHelper.trackOrderValue(amount.toFloat(), true)
        MPulseAnalyticsHelper.trackCheckoutComplete(true)
        // Called only after the cart id, payments and checkout session have been read for
        // analytics above.
        viewModel.configProvider.clearCart()
        // Skipped when the fragment is no longer attached and so has no context.
        this.context?.let {
            ReviewPrompt.markPrompt(it)
        }
    }

    companion object
}
