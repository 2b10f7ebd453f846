/*
 * Effect result that removes its navController from NavControllerRegistry.controllers when the
 * owning DisposableEffect leaves composition or restarts on new keys.
 */
package com.raltevo.android.vhbuildertools.navhost

import com.raltevo.android.vhbuildertools.navregistry.NavControllerRegistry
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

class NavControllerDisposable(@JvmField val navController: NavController) : DisposableEffectResult {
    override fun dispose() {
        NavControllerRegistry.controllers.remove(navController)
    }
}
