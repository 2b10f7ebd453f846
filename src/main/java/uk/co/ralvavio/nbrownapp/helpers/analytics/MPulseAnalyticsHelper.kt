package uk.co.ralvavio.nbrownapp.helpers.analytics

import com.raltevo.android.vhbuildertools.ju.b
import com.raltevo.android.vhbuildertools.mpulse.a
import com.raltevo.android.vhbuildertools.mpulse.g
import com.raltevo.android.vhbuildertools.analytics.d
import com.raltevo.android.vhbuildertools.beacon.c
import com.raltevo.android.vhbuildertools.base.h
import java.util.UUID

class MPulseAnalyticsHelper {

    companion object {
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
            if (d.d()) {
                ensurePageGroup()
                b.h().e()
                val dimensionConfig = g()
                dimensionConfig.a = g.a.INCLUDE_ON_ACTION_BEACON
                b.h().c("account_view", 1)
                b.h().f()
            }

        }

        fun trackAddToBag() {
            if (d.d()) {
                ensurePageGroup()
                b.h().e()
                val dimensionConfig = g()
                dimensionConfig.a = g.a.INCLUDE_ON_ACTION_BEACON
                b.h().c("add_to_bag", 1)
                b.h().f()
            }

        }

        /**
         * Every beacon and timer needs a page group, so an empty or null one is replaced by the
         * placeholder first.
         */
        private fun ensurePageGroup() {
            if (b.h().d.isNullOrEmpty()) {
                b.h().d = NO_PAGE_GROUP
            }
        }

        fun trackCheckoutComplete(chkoutDone: Boolean) {
            if (d.d()) {
                ensurePageGroup()
                b.h().e()
                val dimensionConfig = g()
                dimensionConfig.a = g.a.INCLUDE_ON_ACTION_BEACON

                val key = if (chkoutDone) "chkout_done" else "chkout_complete"
                b.h().c(key, 1)
                b.h().f()
            }
        }

        fun trackOrderValue(value: Float, orderValue: Boolean) {
            if (d.d()) {
                ensurePageGroup()
                b.h().e()
                val dimensionConfig = g()
                dimensionConfig.a = g.a.INCLUDE_ON_ACTION_BEACON

                val key = if (orderValue) "order_value" else "order_revenue"
                // The value is scaled by 100 before sending, e.g. 12.5 is sent as 1250.
                b.h().c(key, value * 100)
                b.h().f()
            }
        }

        // Start Custom Timing
        // Pass in the name of the action
        fun startTimer(tag: String): String {
            // With tracking off, the empty key is returned and no timer is created; stopTimer and
            // cancelTimer also return early in that state.
            if(!d.d()){
                return ""
            }
            ensurePageGroup()

            val config = g()
            config.a = g.a.INCLUDE_ON_ACTION_BEACON
            config.b = g.b.IGNORE
            val mPulse = b.h()
            var timerRef: String?

            try {
                if (com.raltevo.android.vhbuildertools.ou.d.a != null) {
                    val timer =
                        c(tag, config)
                    // A random UUID suffix keeps two timers with the same tag from overwriting
                    // each other in the map, e.g. "cart_call-<uuid>".
                    timerRef = "$tag-${UUID.randomUUID()}"
                    a.a("MPulseInternal", "TimerKey $timerRef")
                    mPulse.c.put(timerRef, timer)
                } else {
                    // Without an initialised sender an empty key is returned, which stop and
                    // cancel look up as an ordinary key.
                    timerRef = ""
                }
            } catch (ex: Exception) {
                a.g(
                    "MPulseInternal",
                    "Unable to start Timer. Exception occurred.",
                    ex
                )
                // Null here makes the return below throw, so callers see a failed start as an
                // exception rather than a key.
                timerRef = null
            }

            // A timer that failed to start has no key and throws here
            return timerRef!!
        }

        // Stop Custom Timing
        // Pass in the return value string from startTimer function
        fun stopTimer(id: String) {
            if(!d.d()){
                return
            }
            ensurePageGroup()

            val mPulse = b.h()

            try {
                // Without an initialised sender the timer stays in the map; it is neither sent nor
                // removed.
                if (com.raltevo.android.vhbuildertools.ou.d.a == null) return

                val customDimension = mPulse.c

                // An unknown key does nothing.
                customDimension[id]?.let {
                    a.a("MPulseInternal", "Updating dimensions for $id")
                    it.d()
                    val startTime = it.l
                    // The elapsed time is set and the beacon sent only when a start time exists
                    // and the timer is flagged as started; otherwise only a warning is logged.
                    if (startTime != null && it.j) {
                        // Milliseconds since start, truncated to Int.
                        it.i = (System.currentTimeMillis() - startTime.time).toInt()
                        h.i().b(it, it.m)
                    } else {
                        a.f(
                            "MPApiCustomTimerBeacon",
                            "Calling endTimer() on a timer that never started"
                        )
                    }

                    // The entry is removed whether or not the beacon was sent, so a second stop
                    // with the same key does nothing.
                    customDimension.remove(id)
                }
            } catch (ex: Exception) {
                a.g(
                    "MPulseInternal",
                    "Unable to stop Timer. Exception occurred.",
                    ex
                )
            }
        }

        // Cancel Custom Timing
        // Pass in the return value string from startTimer function
        fun cancelTimer(id: String) {
            if(!d.d()){
                return
            }
            ensurePageGroup()

            val mPulse = b.h()
            try {
                if (com.raltevo.android.vhbuildertools.ou.d.a != null) {
                    mPulse.c.remove(id)
                }
            } catch (ex: Exception) {
                a.g(
                    "MPulseInternal",
                    "Unable to cancel Timer. Exception occurred.",
                    ex
                )
            }
        }

        /**
         * An empty tag is stored as the placeholder page group, matching ensurePageGroup.
         */
        fun setPageGroup(tag: String) {
            if (d.d()) {
                if (tag.isEmpty()) {
                    b.h().d = NO_PAGE_GROUP
                } else {
                    b.h().d = tag
                }
            }
        }
    }
}
