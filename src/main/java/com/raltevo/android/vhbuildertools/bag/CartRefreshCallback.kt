/*
 * Handles the result of a bag load for BagFragment. Success passes the returned bag objects to
 * postCartUpdate; errors clear the login-feedback flag, log non-network failures when the remote
 * bag is used, and pick a recovery path. postCartUpdate tags crash reports with the cart id and,
 * while the fragment is active, clears processing and loading state and tracks a cart-viewed
 * analytics event. isRetry keeps this callback from requesting another reload on error code 600.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingServiceImpl
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import java.math.BigDecimal

class CartRefreshCallback(val outer: BagFragment, val isRetry: Boolean) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // Unchecked cast: a non-list response throws here, while element types are checked only
        // when read.
        @Suppress("UNCHECKED_CAST")
        postCartUpdate(response as List<BagObject>)
    }

    override fun onError(errorCode: Int, message: String) {
        // Cleared even when the fragment is no longer active.
        outer.sendingLoginFeedback = false

        // Once the fragment is inactive no UI state is touched and nothing is logged.
        if (outer.isFragmentActive()) {
            if (errorCode != ErrorCode.NETWORK_ERROR.code) {
                if (outer.viewModel.useRemoteBag) {
                    val deviceInfo = ErrorReporter.describeDevice()

                    val throwable = Exception("initFetchBag - error: (${message} , ) , ${errorCode}${deviceInfo}")

                    ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", throwable)
                }
            }
            // A missing-product error goes through postCartUpdate like a success with an empty
            // list.
            if (errorCode == ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code) {
                postCartUpdate(emptyList<BagObject>())
            } else if (errorCode == 600) {
                outer.handleError(errorCode, message)

                // A first attempt reloads once with retryCount 1; a callback built with isRetry
                // true only reports the error.
                if (!isRetry) {
                    outer.reloadBag(true, retryCount = 1)
                }
            } else {
                outer.handleError(errorCode, message)
            }
            // These resets run after every error branch, including the one that starts a reload.
            outer.viewModel.processingState.value = Event(false)
            outer.viewModel.loadingState.value = false
        }
    }

    fun postCartUpdate(bagItems: List<BagObject>) {
        // With no cart loaded the id falls back to an empty string; the cast needs sessionStore to
        // be a CrashReportingServiceImpl at runtime, and the key is written before the activity
        // check.
        val cartId = outer.cartRepository.cartLiveData.value?.cartId ?: ""
        (outer.sessionStore as CrashReportingServiceImpl).setCustomKey("cartId", cartId)

        if (outer.isFragmentActive()) {
            outer.viewModel.processingState.value = Event(false)
            outer.viewModel.loadingState.value = false
            //Post Analytics 'Cart Viewed' event
            val cartTotal = outer.cartRepository.getBagTotal()
            // Tracking needs both a bag total and bag objects; if either is null no event is sent.
            if (cartTotal != null) {
                val items = outer.cartRepository.bagObjectsLiveData.value
                if (items != null) {
                    // Missing credit data counts as zero, e.g. with no pending request
                    // availableCredit is 0 and is compared against the bag total.
                    outer.analyticsService.track(
                        AnalyticsEvent.ViewCartEvent(
                            outer.cartRepository.getBagTotal()?.toDouble() ?: 0.0,
                            BrandHelper.getCurrencyCode(),
                            PaymentHelpers.exceedsAvailableCredit(
                                outer.viewModel.pendingRequest?.creditAccount,
                                outer.viewModel.pendingRequest?.availableCredit
                                    ?: BigDecimal.ZERO,
                                outer.cartRepository.getBagTotal()
                                    ?: BigDecimal.ZERO,
                                BigDecimal.ZERO
                            ),
                            items.map { it.toBagItemDetails() }
                        )
                    )
                }
            }
        }
    }
}
