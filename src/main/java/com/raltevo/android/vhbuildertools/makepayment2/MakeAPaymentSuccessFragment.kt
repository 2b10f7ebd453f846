/*
 * Shows the screen that confirms a finished payment. It inflates a data-bound layout and copies
 * the finished payment's amount message from the base fragment's view model into a view model
 * scoped to this fragment. It also records there whether the payment went through a digital auth
 * request. It then resets the repository's amount and started flag. Card details for the title
 * come from a navigation argument decoded from JSON, while a Google Pay payment shows a fixed
 * label and mark instead. Taps on the icon and the action button go to
 * MakeAPaymentSuccessClickListener, and each view creation logs a page view.
 */
package com.raltevo.android.vhbuildertools.makepayment2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ButtonImageTextBinding
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.payment4.PaymentConfirmationViewModel
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.google.gson.Gson
import javax.inject.Inject
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationArgs

class MakeAPaymentSuccessFragment : BasePaymentFragment() {

    /**
     * Stays null until onViewCreated decodes it. It also stays null when the argument is absent or
     * fails to parse, and the card title then gets null text and no icon.
     */
    private var confirmationArgs: MakeAPaymentConfirmationArgs? = null

    /**
     * Created by viewModels(), so it is scoped to this fragment and the values set in
     * onViewCreated belong to this screen alone.
     */
    private val confirmationViewModel: PaymentConfirmationViewModel by viewModels()

    private lateinit var binding: ButtonImageTextBinding

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Field injection as a Hilt fragment base gives it: the app's analytics service, the one the
        // host activity was injected with.
        analyticsService = (context as BaseActivity).analyticsService
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_make_a_payment_successful,
            container,
            false,
        )
        // Lets data-bound expressions in the layout observe LiveData against this fragment's
        // view lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationViewModel.apply {
            // Without a formatted amount, paymentMessage keeps whatever value it already held.
            // With one, the amount is substituted into the your_payment_of string resource.
            if (viewModel.accountRepository.formattedPaymentAmount != null) {
                paymentMessage =
                    requireContext().getString(
                        StringResources.your_payment_of,
                        viewModel.accountRepository.formattedPaymentAmount
                    )
            }
            // A Google Pay payment is inferred from a digital auth request on the session's
            // payment request. A null request or a null auth request both count as a card payment.
            isGooglePay = viewModel.paymentSession.paymentRequest?.digitalAuthRequest != null
            // Reads the payment amount and the payment kind into the view model before the shared
            // amount is cleared, so the screen keeps the finished payment's values.
            viewModel.accountRepository.apply { amountSelected = false; paymentAmount = null; formattedPaymentAmount = null }
        }
        // The confirmation arguments arrive as URL-encoded JSON
        confirmationArgs = arguments?.getString(NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION.argumentName)?.let { data ->
            try {
                val decodedString = Uri.decode(data)
                // Any exception from decoding or parsing is caught and turned into null, so a
                // malformed argument leaves the card title empty instead of failing the screen.
                Gson().fromJson(
                    decodedString,
                    MakeAPaymentConfirmationArgs::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        // Turns off the shared loading state and the paymentStarted flag, so the payment flow no
        // longer shows as in progress once this screen appears.
        PaymentCardFragment.postLoadingState(sharedViewModel, false)
        viewModel.accountRepository.paymentStarted = false
        activity?.apply {
            HtmlHelper.hideKeyboard(this)
        }
        binding.apply {
            // The second argument tells the listener which control was tapped: 0 for the icon and
            // 1 for the action button.
            iconImage.setOnClickListener(MakeAPaymentSuccessClickListener(this@MakeAPaymentSuccessFragment, 0))
            actionButton.setOnClickListener(MakeAPaymentSuccessClickListener(this@MakeAPaymentSuccessFragment, 1))
            subtitleText.text = confirmationViewModel.paymentMessage
            if (confirmationViewModel.isGooglePay) {
                titleText.setTextAppearance(DialogStyle.NBTextView_12)
                titleText.text = getString(StringResources.pay_by_gpay)
                titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.ic_payment_google_mark,
                    0
                )
            } else {
                titleText.text = confirmationArgs?.cardNumberMask
                val cardIcon = confirmationArgs?.cardDrawableId
                // A missing drawable id falls back to 0, which
                // setCompoundDrawablesWithIntrinsicBounds treats as no drawable on that side.
                titleText.setCompoundDrawablesWithIntrinsicBounds(cardIcon ?: 0, 0, 0, 0)
            }
        }

        // Runs on every view creation, so a recreated view logs another page view with the same
        // names.
        analyticsService.trackPageView(
            pageName = "Make Payment Page",
            screenName = "Payment Complete",
            previousScreenName = "Make A Payment Page"
        )
    }

    companion object
}
