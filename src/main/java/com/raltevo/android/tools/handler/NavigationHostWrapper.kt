/*
 * Adapts an untyped navigation host into a MaskHandler. The constructor casts its argument to
 * NavController. applyMask stores a MaskRegion and subscribes this object to destination changes,
 * and each change sends the destination route to that region's startScreen. clear unsubscribes and
 * drops both references, so a later applyMask only logs an error.
 */
package com.raltevo.android.tools.handler

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.soltefen.mobile.logging.LogFactory
import com.raltevo.android.tools.navigation.MaskRegion

class NavigationHostWrapper(navHostController: Any) : NavController.OnDestinationChangedListener, MaskHandler {
    private var navHostController : NavController?
    private var navigationListener: MaskRegion? = null
    private val logger = LogFactory.getLogger(NavigationHostWrapper::class.java)

    init {
        // When the argument is not a NavController, the failed cast is caught and the controller
        // is left null, so applyMask reports an error instead of registering.
        this.navHostController = try {
            navHostController as NavController
        } catch (t: Throwable) {
            logger.log('e', "error initializing NavHost", t)
            null
        }
    }

    override fun applyMask(listener: MaskRegion) {
        if (navHostController == null) {
            logger.log('e', "Something went wrong, couldn't registered Navigation listener")
        } else {
            navigationListener = listener
            navHostController?.addOnDestinationChangedListener(this)
            logger.log('d', "successfully registered Navigation listener")
        }
    }

    override fun clear() {
        navHostController?.removeOnDestinationChangedListener(this)
        navHostController = null
        navigationListener = null
    }

    @Suppress("SmartCastImpossible")
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // This check only logs; the safe call below skips delivery when no region is set, and a
        // null route is passed on unchanged.
        if (navigationListener == null) {
            logger.log('e', "ERROR, attempting to send navigation event on Null listener! ")
        }
        navigationListener?.startScreen(destination.route)
    }

}
