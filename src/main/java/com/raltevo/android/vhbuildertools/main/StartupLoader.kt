/*
 * Loads the CMS config, then passes control to NetworkErrorHandler, which rebuilds the visible
 * home feeds if the config loaded or offers a retry otherwise.
 */
package com.raltevo.android.vhbuildertools.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class StartupLoader(private val activity: MainActivity) {
    suspend fun load() {
        activity.networkMonitor.loadCmsConfig(activity)
        // The result is handled on the main thread
        withContext(Dispatchers.Main) {
            NetworkErrorHandler(activity).handle()
        }
    }
}
