/*
 * Sends mPulse performance metrics and custom timers; each tracking and timer call does nothing
 * while FeatureFlags reports mPulse as disabled. Before sending, each of these calls makes sure
 * the shared MPulse instance has a view group, falling back to noPageGroup, so metrics never go
 * out with an empty group. Count and value metrics are each sent between their own startAction and
 * stopAction. startTimer returns a key that must be handed to stopTimer or cancelTimer; that key
 * is empty when mPulse is disabled, uninitialised or failed to start. setPageGroup replaces the
 * current group, which later metrics then carry.
 */
package uk.co.ralvavio.nbrownapp.helpers.analytics

import com.akamai.android.sdk.Logger
import com.akamai.mpulse.android.MPulse
import com.akamai.mpulse.core.MPulseMetricTimerOptions
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags

class MPulseAnalyticsHelper {

    companion object {
        /**
         * Fallback view group, used when the current group is null or empty, or when setPageGroup
         * gets an empty tag.
         */
        private const val NO_PAGE_GROUP = "noPageGroup"
        const val cartCall = "cart_call"
        const val deliveryDetailsCall = "delivery_details_call"
        const val customerAddressCall = "cust_addr_call"
        const val customerDetailsCall = "cust_dets_call"
        const val creditWrapperCall = "credit_call"
        const val promotionDetailsCall = "promo_call"
        const val loginTimer = "login_request"
        const val productTimer = "product_service"
        const val paymentCalls = "pay_call"
        const val searchTimer = "br_search"
        const val cmsTimer = "cms_json"

        fun trackAccountView() {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                // Each count metric gets its own action, started and stopped around a single
                // sendMetric with the value 1.
                MPulse.sharedInstance().startAction()
                val dimensionConfig = MPulseMetricTimerOptions()
                dimensionConfig.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
                MPulse.sharedInstance().sendMetric("account_view", 1)
                MPulse.sharedInstance().stopAction()
            }

        }

        fun logProductListView() {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                MPulse.sharedInstance().startAction()
                val dimensionConfig = MPulseMetricTimerOptions()
                dimensionConfig.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
                MPulse.sharedInstance().sendMetric("product_list_view", 1)
                MPulse.sharedInstance().stopAction()
            }

        }

        fun trackAddToBag() {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                MPulse.sharedInstance().startAction()
                val dimensionConfig = MPulseMetricTimerOptions()
                dimensionConfig.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
                MPulse.sharedInstance().sendMetric("add_to_bag", 1)
                MPulse.sharedInstance().stopAction()
            }

        }

        /** A product saved to the wish list, sent as the same metric as WishListManager's save. */
        fun trackAddToWishList() {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                MPulse.sharedInstance().startAction()
                MPulse.sharedInstance().sendMetric("add_to_saved", 1)
                MPulse.sharedInstance().stopAction()
            }
        }

        /**
         * Sets noPageGroup only when no group is present and keeps any existing one. It has no
         * feature-flag check of its own, and each metric and timer method calls it before using
         * MPulse.
         */
        fun ensurePageGroup() {
            if (MPulse.sharedInstance().viewGroup.isNullOrEmpty()) {
                MPulse.sharedInstance().viewGroup = NO_PAGE_GROUP
            }
        }

        fun trackCheckoutComplete(chkoutDone: Boolean) {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                MPulse.sharedInstance().startAction()
                val dimensionConfig = MPulseMetricTimerOptions()
                dimensionConfig.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON

                // chkoutDone true sends chkout_done; false sends chkout_complete.
                val key = if (chkoutDone) "chkout_done" else "chkout_complete"
                MPulse.sharedInstance().sendMetric(key, 1)
                MPulse.sharedInstance().stopAction()
            }
        }

        fun trackOrderValue(value: Float, orderValue: Boolean) {
            if (FeatureFlags.isMpulseEnabled()) {
                ensurePageGroup()
                MPulse.sharedInstance().startAction()
                val dimensionConfig = MPulseMetricTimerOptions()
                dimensionConfig.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON

                val key = if (orderValue) "order_value" else "order_revenue"
                // The value is multiplied by 100 before sending, so 12.5 goes out as 1250.0;
                // orderValue chooses order_value over order_revenue.
                MPulse.sharedInstance().sendMetric(key, value * 100)
                MPulse.sharedInstance().stopAction()
            }
        }

        // Start Custom Timing
        // Pass in the name of the action
        fun startTimer(tag: String): String {
            // With mPulse disabled the empty key comes back at once, and stopTimer and cancelTimer
            // skip it through their own flag check.
            if(!FeatureFlags.isMpulseEnabled()){
                return ""
            }
            ensurePageGroup()

            val config = MPulseMetricTimerOptions()
            config.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
            config.onActionDuplicate = MPulseMetricTimerOptions.OnActionDuplicate.IGNORE
            val mPulse = MPulse.sharedInstance()
            var timerRef: String?

            try {
                // An uninitialised instance is never asked to start a timer; the empty key is
                // returned instead.
                if (mPulse.isInstanceInitialized) {
                    timerRef = mPulse.startTimer(tag, config)
                } else {
                    timerRef = ""
                }
            } catch (ex: Exception) {
                Logger.e(
                    "MPulseInternal",
                    "Unable to start Timer. Exception occurred.",
                    ex
                )
                // A failed start returns the empty key, as when the sender is not initialised.
                timerRef = ""
            }

            // A timer that failed to start returns the empty key here
            return timerRef!!
        }

        // Stop Custom Timing
        // Pass in the return value string from startTimer function
        fun stopTimer(id: String) {
            if(!FeatureFlags.isMpulseEnabled()){
                return
            }
            ensurePageGroup()

            val mPulse = MPulse.sharedInstance()

            try {
                // Returning inside the try skips the stop quietly on an uninitialised instance,
                // just as the flag check does.
                if (!mPulse.isInstanceInitialized) return

                // An unknown key does nothing. The dimensions are updated; the elapsed time is set
                // and the beacon sent only when the timer started, otherwise only a warning is
                // logged. The entry is removed whether or not the beacon was sent, so a second stop
                // with the same key does nothing.
                mPulse.stopTimer(id, true)
            } catch (ex: Exception) {
                // Stop failures are logged under MPulseInternal and swallowed, so callers never
                // see them.
                Logger.e(
                    "MPulseInternal",
                    "Unable to stop Timer. Exception occurred.",
                    ex
                )
            }
        }

        // Cancel Custom Timing
        // Pass in the return value string from startTimer function
        fun cancelTimer(id: String) {
            if(!FeatureFlags.isMpulseEnabled()){
                return
            }
            ensurePageGroup()

            val mPulse = MPulse.sharedInstance()
            try {
                // As in stopTimer, cancellation is tried only on an initialised instance, and any
                // exception is logged and swallowed.
                if (mPulse.isInstanceInitialized) {
                    mPulse.cancelTimer(id)
                }
            } catch (ex: Exception) {
                Logger.e(
                    "MPulseInternal",
                    "Unable to cancel Timer. Exception occurred.",
                    ex
                )
            }
        }

        /**
         * A page view only sets the view group; no metric is sent.
         */
        fun trackPageView(page: String) = setPageGroup(page)

        /**
         * Unlike ensurePageGroup, this overwrites any existing group: an empty tag resets it to
         * noPageGroup, and any other tag is used as given. With mPulse disabled, the group is left
         * untouched.
         */
        fun setPageGroup(tag: String) {
            if (FeatureFlags.isMpulseEnabled()) {
                if (tag.isEmpty()) {
                    MPulse.sharedInstance().viewGroup = NO_PAGE_GROUP
                } else {
                    MPulse.sharedInstance().viewGroup = tag
                }
            }
        }
    }
}
