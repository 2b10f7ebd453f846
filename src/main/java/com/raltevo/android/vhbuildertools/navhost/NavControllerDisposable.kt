package com.raltevo.android.vhbuildertools.navhost

import com.raltevo.android.vhbuildertools.navregistry.NavControllerRegistry
import com.raltevo.android.vhbuildertools.r1.u0
import com.raltevo.android.vhbuildertools.v7.b0

class NavControllerDisposable(@JvmField val navController: b0) : u0 {
    /**
     * Releases the controller from the shared registry when the composition leaves, so a stale
     * controller is not kept.
     */
    override fun dispose() {
        NavControllerRegistry.controllers.remove(navController)
    }
}
