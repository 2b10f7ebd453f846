/*
 * Connects navigation events to screen reporting. initNavHost releases any earlier handler, gets a
 * new one from ComponentLookup for the given controller and registers this object as its
 * MaskRegion. After that, each startScreen call reports the screen name with the stored delay.
 */
package com.raltevo.android.tools.navigation

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.logging.LogFactory
import com.raltevo.android.tools.handler.MaskHandler
import com.raltevo.android.tools.compose.ComponentLookup

class ScreenNameTracker : MaskRegion {

    private var navHost: MaskHandler? = null
    private val logger = LogFactory.getLogger(ScreenNameTracker::class.java)
    private var delay: Int = 100

    /**
     * Returns false when no handler is found, and the previous delay is kept; the old handler has
     * already been cleared by then.
     */
    fun initNavHost(navController: Any?, delay: Int): Boolean {
        clear()
        navHost = ComponentLookup.getHandler(navController)
        if (navHost == null) {
            logger.log('e', "Couldn't initialize the NavHost listener due to library not being implemented")
            return false
        }
            this.delay = delay
            navHost?.applyMask(this)
        return true
    }

    fun clear() {
        navHost?.clear()
        navHost = null
    }

    override fun startScreen(screenName: String?) {
        if (screenName == null) {
            logger.log('s', "Error occured screen name from navHost returned as NULL!")
            return
        }
        Glassbox.startScreen(screenName, delay)
    }

    companion object {
        const val MAX_RETRIES = 8
    }
}
