/*
 * Base for the steps of a make-a-payment screen hosted by NativeMakeAPaymentActivity. Each resume
 * starts this step's API loads through viewModel.initPaymentFlow. An observer on resultLiveData
 * waits until no collected result is still in progress, then either sets up the pay buttons or
 * shows an error dialog whose retry restarts the flow. isInitialLoad links these steps: it is
 * reset when a view is created fresh and cleared after a successful pass. A submitEvent leads to
 * onPaymentSubmitted, which stores the Google Pay amount and opens confirmation;
 * MakeAPaymentSuccessFragment skips all of this.
 */
package com.raltevo.android.vhbuildertools.makeAPayment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.main.Refreshable
import com.raltevo.android.vhbuildertools.makepayment.ChooseAmountFragment
import com.raltevo.android.vhbuildertools.makepayment2.MakeAPaymentSuccessFragment
import com.raltevo.android.vhbuildertools.otheramount.OtherAmountFragment
import com.raltevo.android.vhbuildertools.paymentmethod.PaymentMethodFragment
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.payment.setupPayButtons
import com.raltevo.android.vhbuildertools.payment4.PaymentAmountViewModel
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.screens.makeAPayment.NativeMakeAPaymentActivity

/**
 * Common fragment with a ViewModel shared with the parent activity
 */
abstract class BasePaymentFragment : PaymentCardFragment(), Refreshable {

    // ViewModel shared with the containing activity
    val sharedViewModel by activityViewModels<PaymentViewModel>()
    /**
     * Fragment-scoped, unlike sharedViewModel, so each payment step gets its own result map, flags
     * and LiveData.
     */
    val viewModel by viewModels<PaymentAmountViewModel>()

    /**
     * Whether the fragment is in its initial load; passed to the payment flow on resume.
     * Set when the view is created without saved state
     */
    var isInitialLoad = true

    override fun onResume() {
        super.onResume()
        if (this !is MakeAPaymentSuccessFragment) { // Do not initialize payment flow during post-payment process
            // One-shot flag: when set, exactly one resume is skipped and the flag is cleared, so
            // the following resume starts the flow again.
            if (!viewModel.skipResumeIfPaymentInProgress) {
                initPaymentFlow(isRetry = false, isInitialLoad = isInitialLoad)
            } else {
                viewModel.skipResumeIfPaymentInProgress = false
            }
        }
    }

    /** Starts this step's loads in the payment flow: which ones run depends on the step. */
    private fun initPaymentFlow(isRetry: Boolean, isInitialLoad: Boolean) {
        // The step's type picks the loads: ChooseAmountFragment and OtherAmountFragment load the
        // credit wrapper and mid details, and PaymentMethodFragment loads mid details and payment
        // cards.
        viewModel.initPaymentFlow(
            isRetry = isRetry,
            refreshCustomerDetails = false,
            isInitialLoad = isInitialLoad,
            isMyAccountPayment = true,
            loadCreditWrapper = this is ChooseAmountFragment || this is OtherAmountFragment,
            loadMidDetails = this is ChooseAmountFragment || this is PaymentMethodFragment || this is OtherAmountFragment,
            loadPaymentCards = this is PaymentMethodFragment
        )
    }

    /**
     * Defaults to null, which disables the Google Pay setup in the result observer; steps that
     * show pay buttons override it.
     */
    open val contentLayout: RelativeLayout?
        get() = null

    /** The Google Pay button this payment step shows, once set up; the activity re-enables it after a result. */
    var payWithGPayButton: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view, so a fresh view resets the flag that may
        // have been cleared by an earlier successful load.
        if (savedInstanceState == null) {
            isInitialLoad = true
        } else {
            // Activity was recreated: restore previously selected payment option if it was already set
            viewModel.accountRepository.customerDetails?.let { viewModel.selectedPaymentOptionLive.value = it }
        }

        // register this fragment as the activity's current fragment
        nativeActivity?.paymentFragment = this
        if (this !is MakeAPaymentSuccessFragment) {
            // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added
            // on the next onViewCreated without piling up duplicates.
            viewModel.resultLiveData.observe(viewLifecycleOwner, {
                if (it.content != null) {
                    // Split back to multiple API results and process them separated
                    val paymentViewModel = viewModel
                    // Works on a shallow copy so results posted while this runs cannot change the
                    // map being filtered and checked.
                    val results = paymentViewModel.multipleApiResults.clone() as LinkedHashMap<Int, ApiResult>
                    // Example: with three call types recorded and one still IN_PROGRESS,
                    // pendingResults has one entry and nothing happens until a later event arrives
                    // after that call finishes.
                    val pendingResults = results.filter { (_, value) ->
                        value.status == ApiStatus.IN_PROGRESS
                    }
                    // Results are processed once no call is still in progress; failures among them
                    // are collected and handled below.
                    if (pendingResults.isEmpty()) {
                        val failedResults = PaymentHelpers.collectFailedResults(results)
                        paymentViewModel.loadingLive.value = Event(false)
                        // A true return means the failures, if any, were handled and the step may
                        // show its content; false falls through to the error dialog.
                        if (paymentViewModel.handleInitFailures(
                                failedResults,
                                isCreditJourney = false
                            )
                        ) {
                            // Later resumes now pass isInitialLoad = false to the flow.
                            this@BasePaymentFragment.isInitialLoad = false
                            contentLayout?.let { content ->
                                // Update pay with Google Pay button
                                if (viewModel.gPayInitTradingTitleId ==
                                    viewModel.accountRepository.customerDetails?.accountTradingTitleId
                                ) {
                                    // The buttons are built inside the availability callback, so
                                    // shouldShowGPay is read only after the check has completed.
                                    viewModel.checkGooglePayAvailability(nativeActivity) {
                                        PaymentHelpers.setupPayButtons(
                                            this@BasePaymentFragment,
                                            content,
                                            viewModel.shouldShowGPay()
                                        )
                                    }
                                } else {
                                    viewModel.logTradingTitleMismatch()
                                }
                            }
                        } else {
                            // Show error dialog
                            paymentViewModel.loadingLive.value = Event(false)
                            // Only the first failed result drives the dialog text and retry
                            // decision; failedResults is assumed non-empty here since the
                            // failures were not handled.
                            val firstFailedResult = failedResults[0]
                            // A retry is never an initial load, whatever state this fragment is
                            // in.
                            val retry = { initPaymentFlow(isRetry = true, isInitialLoad = false) }
                            context?.let { context ->
                                AlertDialog.Builder(
                                    context,
                                    DialogStyle.NBAlertDialog
                                ).apply {
                                    setTitle(StringResources.something_went_wrong)
                                    setMessage(firstFailedResult.errorMessage)
                                    setNegativeButton(StringResources.error_cancel_action) { _, _ ->
                                        nativeActivity?.handleApiFail(
                                            firstFailedResult
                                        )
                                    }
                                    // Dismissing by back or outside tap routes to the same failure
                                    // handling as the cancel button.
                                    setOnCancelListener { nativeActivity?.handleApiFail(firstFailedResult) }
                                    // The retry button appears only for network errors; any other
                                    // failure offers only cancel.
                                    if (firstFailedResult.errorCode == ErrorCode.NETWORK_ERROR.code) {
                                        setPositiveButton(
                                            StringResources.error_retry_action
                                        ) { _, _ -> retry() }
                                    }
                                }.show()
                            }
                        }
                    }
                }
            })

            // Submission is handled only by steps that registered this observer.
            viewModel.submitEvent.observe(viewLifecycleOwner, {
                onPaymentSubmitted()
            })
        }
    }

    /**
     * The host activity must be a NativeMakeAPaymentActivity or this cast throws; it is null only
     * before attach or after detach.
     */
    val nativeActivity: NativeMakeAPaymentActivity?
        get() = if (activity != null) activity as NativeMakeAPaymentActivity else null

    /**
     * The given value is carried as the snackbar's code alongside the general error message.
     */
    fun showGeneralError(retryButton: Int) {
        viewModel.generalErrorLive.postValue(
            Event(
                SnackbarMessage(
                    StringResource(ErrorCode.GENERAL_ERROR.message),
                    code = retryButton
                )
            )
        )
    }

    /**
     * Clears the shared loading state first.
     */
    fun onPaymentSubmitted() {
        PaymentCardFragment.postLoadingState(sharedViewModel, false)
        // When no Google Pay amount is set the repository is left untouched, but navigation still
        // happens.
        viewModel.gpayAmountLive.value?.let { amount ->
            viewModel.accountRepository.apply {
                amountSelected = true
                paymentAmount = amount
                // Stays null if the activity or its formatter is missing.
                formattedPaymentAmount =
                    nativeActivity?.textFormatter?.let { it.formatAmount(amount, it.currencySymbol) }
            }
        }
        nativeActivity?.nbNavigator?.navigateInDirection(NavigationRoute.MAKE_A_PAYMENT_CONFIRMATION)
    }

    /**
     * Final so every step's refresh does nothing but clear the shared loading flag.
     */
    final override fun refresh() {
        sharedViewModel.loading.value = false
    }
}
