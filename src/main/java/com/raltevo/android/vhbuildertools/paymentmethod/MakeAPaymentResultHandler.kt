/*
 * Reacts to Events from the payment view model, choosing the reaction by the numeric action id
 * given at construction. The ids cover card capture results, payment completion, loading changes,
 * error messages shown in an info box, a missing e-mail prompt and, for any other id, failed API
 * requests. Every branch reads the content through getContentIfNotHandled and does nothing when it
 * is null. Branches needing a Context stop quietly when the fragment has none. Several branches
 * send Event(false) to loadingEvent before showing UI.
 */
package com.raltevo.android.vhbuildertools.paymentmethod

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.checkout.MakeAPaymentViewModel
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import com.raltevo.android.vhbuildertools.callbacks.NavigationExtensions
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.resources.R
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentConfirmation.MakeAPaymentConfirmationArgs
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView

class MakeAPaymentResultHandler(private val fragment: PaymentMethodFragment, private val actionId: Int): (Event<Any>) -> Unit {

    override fun invoke(event: Event<Any>) {
        with(fragment) {
            when (actionId) {
                // Content must be a Pair of a Boolean and a nullable PaymentCardResponse; any
                // other shape fails the casts with ClassCastException.
                0 -> { // card result
                    (event.getContentIfNotHandled() as Pair<*, *>?)?.let {
                        val activity = context ?: return@let
                        // hasCardResult is set before the outcome is checked, so it turns true for
                        // failed captures as well.
                        viewModel.hasCardResult.k(true)
                        val response = (it.second as PaymentCardResponse?)
                        // A true flag with a response hands the response to the card form. A false
                        // flag or a null response restarts card capture instead.
                        if (it.first as Boolean && response != null) {
                            // The cast requires the fragment's context to be Hilt's
                            // FragmentContextWrapper.
                            activity as FragmentContextWrapper
                            viewModel.cardForm.handleCardResponse(activity, response)
                        } else {
                            activity as FragmentContextWrapper
                            viewModel.cardForm.startCardCapture(activity, false, false)
                        }
                    }
                }
                1 -> { // payment done, open the confirmation
                    // Only nullness is checked, so a false result navigates just like true.
                    val result = (event.getContentIfNotHandled() as Boolean?)
                    if (result != null) {
                        // Keeps the label up to the first space followed by card_expiry_text. For
                        // example, "•••• 1234" followed by that text and a date yields "••••
                        // 1234"; a label without it stays whole, and a null label gives "".
                        val cardEndingDigits = viewModel.cardForm.cardLabel.d()
                            ?.split(" " + getString(R.string.card_expiry_text))?.get(0) ?: ""
                        // Navigation is skipped silently when there is no paymentActivity or
                        // navigator.
                        paymentActivity?.navigator?.let { navigator ->
                            val argsResult = MakeAPaymentConfirmationArgs(cardEndingDigits, viewModel.cardForm.cardIcon.d())
                            navigator.navigate(
                                NavigationExtensions.toDestination(NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION, argsResult),
                                false
                            )
                        }
                    }
                }
                2 -> { // loading state
                    (event.getContentIfNotHandled() as Boolean?)?.let { isLoading ->
                        sharedViewModel.loadingState.setValue(isLoading)
                        // Container heights are recorded on the fragment only when loading turns
                        // off; a true value only updates the shared loading state.
                        if (!isLoading) {
                            fhmsContainerHeight = binding.fhmsContainer.content.height
                            ipxContainerHeight = binding.ipxContainer.content.height
                        }
                    }
                }
                3 -> { // error message
                    (event.getContentIfNotHandled() as SnackbarMessage?)?.let {
                        val activity = context ?: return@let
                        // A false loading event is sent before the message is shown.
                        viewModel.loadingEvent.l(Event(false))
                        val infoMessage = it.text.resolve(activity)
                        // The resolved text is wrapped as a SpannedString for the info box, and
                        // its plain string is what analytics receives.
                        val spanMessage = SpannedString.valueOf(SpannableStringBuilder(infoMessage))
                        PaymentCardFragment.showInfoBox(
                            binding.layoutOrderInfoBox,
                            binding.scrollContainer,
                            activity.getString(R.string.error_box_title),
                            spanMessage,
                            CloseableInfoBoxView.BarColor.ALERT)
                        analyticsService.track(AnalyticsEvent.ErrorShown(spanMessage.toString()))
                    }
                }
                4 -> { // missing e-mail
                    // Any non-null Boolean, true or false, opens the prompt.
                    if ((event.getContentIfNotHandled() as Boolean?) != null) {
                        context?.let { hostContext ->
                            viewModel.loadingEvent.l(Event(false))
                            val emailBottomSheet = EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(hostContext))
                            // The sheet's action uses MakeAPaymentActions.CALL_CUSTOMER_SUPPORT,
                            // which opens configRepository's e-mail update URL in a web view.
                            val openWebViewAction = MakeAPaymentActions(
                                this,
                                MakeAPaymentActions.CALL_CUSTOMER_SUPPORT
                            )
                            emailMissingPresenter.show(
                                emailBottomSheet,
                                hostContext as FragmentContextWrapper,
                                paymentCallbacks,
                                openWebViewAction
                            )
                        }
                    }
                }
                else -> { // failed request
                    // This return leaves invoke entirely when there is no ApiFailObject.
                    val apiError = (event.getContentIfNotHandled() as ApiFailObject?) ?: return
                    val networkError = ErrorCode.NETWORK_ERROR
                    val step = apiError.step
                    // Failures of the REFRESH_CREDIT_WRAPPER step are dropped only when
                    // isCreditRefreshing yields exactly false; true or null still shows the
                    // dialog.
                    if (step
                        == MakeAPaymentViewModel.PaymentStep.REFRESH_CREDIT_WRAPPER.ordinal) {
                        if (viewModel.isCreditRefreshing.d() == false) {
                            return
                        }
                    }
                    val context = context ?: return
                    // Action 0 retries: retryFailedRequest gets a DISABLE_BACK_BUTTON callback,
                    // which posts a true loading state, and a RESET_ACTIVITY callback, which
                    // resets the fragment's info boxes. Action 1 sends a false loading event. Both
                    // actions close the dialog.
                    fun onActionClicked(dialogInterface: DialogInterface, action: Int) {
                        when(action) {
                            0 -> { // Retry
                                viewModel.retryFailedRequest(
                                    MakeAPaymentActions(this, MakeAPaymentActions.DISABLE_BACK_BUTTON),
                                    MakeAPaymentActions(this, MakeAPaymentActions.RESET_ACTIVITY)
                                )
                                dialogInterface.dismiss()
                            }
                            1 -> { // Cancel
                                viewModel.loadingEvent.l(Event(false))
                                dialogInterface.dismiss()
                            }
                        }
                    }

                    val errorDialogRetry = DialogInterface.OnClickListener { dialogInterface, _ ->
                        onActionClicked(dialogInterface, 0)
                    }
                    val errorDialogCancel = DialogInterface.OnClickListener { dialogInterface, _ ->
                        onActionClicked(dialogInterface, 1)
                    }
                    val dialog = AlertDialog.Builder(context, R.style.NBAlertDialog)
                        .setTitle(R.string.something_went_wrong)
                        .setMessage(apiError.message)
                        .setNegativeButton(R.string.error_cancel_action, errorDialogCancel)
                        .setOnCancelListener {
                                // Cancelling the dialog by back press or outside touch runs the
                                // cancel path too, so the false loading event is still sent.
                                errorDialogCancel.onClick(it, 0)
                        }
                    // Retry is offered only when the error code matches ErrorCode.NETWORK_ERROR;
                    // other failures get only Cancel.
                    if (apiError.code == networkError.code) {
                        dialog.setPositiveButton(R.string.error_retry_action, errorDialogRetry)
                    }
                    dialog.show()
                }
            }
        }
    }
}
