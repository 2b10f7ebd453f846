package com.raltevo.android.vhbuildertools.paymentmethod

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routeWithArgument
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2.PaymentStep
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.cardtype.CardBrand
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.StringResources
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationArgs
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

/**
 * Observers of the payment method screen, chosen by kind: 0 the selected card (bound, or new-card
 * mode), 1 the credit retry, 2 loading, 3 an error message (order info box), 4 a missing e-mail
 * (contact sheet), 5 a failed payment step (error dialog), 6 the authorised payment (success screen).
 * Each event is handled once.
 */
class PaymentMethodAction(private val fragment: PaymentMethodFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val event = value as Event<*>? ?: return
        with(fragment) {
            when (kind) {
                0 -> (event.getContentIfNotHandled() as Pair<*, *>?)?.let {
                    val ctx = context ?: return@let
                    val card = it.second as PaymentCardResponse?
                    if (it.first == true && card != null) {
                        viewModel.cardViewState.bindCard(ctx, card)
                    } else {
                        viewModel.cardViewState.setNewCardMode(ctx, false, false)
                    }
                }
                1 -> (event.getContentIfNotHandled() as PaymentStep?)?.let {
                    // The one silent retry: a second failure shows the credit service error.
                    viewModel.hasRetried = true
                    viewModel.initCreditWrapper(it == PaymentStep.INIT_CREDIT_WRAPPER, true)
                }
                2 -> (event.getContentIfNotHandled() as Boolean?)?.let {
                    PaymentCardFragment.postLoadingState(sharedViewModel, it)
                }
                3 -> (event.getContentIfNotHandled() as SnackbarMessage?)?.let {
                    val ctx = context ?: return@let
                    PaymentCardFragment.postLoadingState(sharedViewModel, false)
                    PaymentCardFragment.showInfoBox(
                        binding.closeableInfoBox,
                        binding.scrollContainer,
                        ctx.getString(StringResources.error_box_title),
                        SpannedString.valueOf(SpannableStringBuilder(it.textResource.resolve(ctx))),
                        CloseableInfoBoxView.BarColor.ALERT
                    )
                }
                4 -> if (event.getContentIfNotHandled() != null) {
                    val ctx = context ?: return
                    PaymentCardFragment.postLoadingState(sharedViewModel, false)
                    val sheet = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(ctx))
                    // The missing-email sheet opens the account's contact details page.
                    modalHelper.bindContactUs(sheet, ctx as FragmentContextWrapper, paymentCallbacks) {
                        UrlWebViewActivity.launch(
                            requireContext(),
                            configRepository.baseUrl + (configRepository.configModel?.contactDetailsUrl ?: ""),
                            false
                        )
                    }
                }
                6 -> if (event.getContentIfNotHandled() != null) {
                    // The card payment is authorised: the success screen shows the card it was made with.
                    val card = viewModel.paymentSession.paymentRequest?.cardValidationRequest
                    val icon = when (PaymentHelpers.detectCardType(card?.bin ?: "")) {
                        CardBrand.VISA -> DrawableIds.ic_payment_visa_light
                        CardBrand.MASTER -> DrawableIds.ic_payment_mastercard_light
                        CardBrand.MAESTRO -> DrawableIds.ic_payment_maestro_light
                        else -> null
                    }
                    val args = MakeAPaymentConfirmationArgs(PaymentHelpers.maskCardNumber(card?.bin ?: "", card?.lastFourDigits ?: "", true, true), icon)
                    nativeActivity?.nbNavigator?.popAndNavigate(NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION.routeWithArgument(args), false)
                }
                else -> (event.getContentIfNotHandled() as ApiFailObject?)?.let { fail ->
                    val ctx = context ?: return@let
                    AlertDialog.Builder(ctx, DialogStyle.NBAlertDialog).apply {
                        setTitle(StringResources.something_went_wrong)
                        setMessage(fail.errorMessage)
                        setNegativeButton(StringResources.error_cancel_action) { _, _ -> nativeActivity?.handleApiFail(fail) }
                        setOnCancelListener { nativeActivity?.handleApiFail(fail) }
                        if (fail.errorCode == ErrorCode.NETWORK_ERROR.code) {
                            setPositiveButton(StringResources.error_retry_action) { _, _ ->
                                handleFailObject(viewModel, sharedViewModel, fail)
                            }
                        }
                    }.show()
                }
            }
        }
    }
}
