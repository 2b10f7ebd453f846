/*
 * Counts activities between their start and stop callbacks, and flags the cart service for a
 * forced refresh when a stop brings that count to zero.
 */
package com.raltevo.android.vhbuildertools.resources3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.raltevo.android.vhbuildertools.cart.CartService

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Starts at zero, and the start and stop callbacks keep it in step: two activities started and
     * then both stopped bring it back to 0.
     */
    var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No action needed
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
    }

    override fun onActivityResumed(activity: Activity) {
        // No action needed
    }

    override fun onActivityPaused(activity: Activity) {
        // No action needed
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--

        if (startedActivities == 0) {
            // Reached when the last started activity stops, for example when the only visible
            // activity moves to the background.
            CartService.Companion.instance.forceRefresh = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No action needed
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No action needed
    }
}
