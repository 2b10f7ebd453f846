package com.raltevo.android.vhbuildertools.startup

import com.raltevo.android.vhbuildertools.app.AppConfig
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

class StartupCoroutine(private val activity: NbStartupActivity) {

    suspend fun run() {
        // Deep link parameters are read before startup begins.
        activity.getDeepLinkParams()
        val appConfig: AppConfig = activity.getAppConfig()
        appConfig.runStartup()
    }
}
