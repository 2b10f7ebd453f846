/*
 * Runs startup for the given activity: it reads deep link parameters first, then suspends on the
 * app config's startup routine.
 */
package com.raltevo.android.vhbuildertools.startup

import com.raltevo.android.vhbuildertools.resources3.StartupManager
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

class StartupCoroutine(private val activity: NbStartupActivity) {

    suspend fun run() {
        activity.getDeepLinkParams()
        val appConfig: StartupManager = activity.appConfig
        appConfig.runStartup()
    }
}
