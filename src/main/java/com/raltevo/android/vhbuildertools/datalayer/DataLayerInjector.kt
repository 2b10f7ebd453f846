/*
 * Holds the script text from remote config and the main-thread context that goes with it.
 */
package com.raltevo.android.vhbuildertools.datalayer

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class DataLayerInjector(remoteConfigManager: RemoteConfigManager) {
    /**
     * Read once at construction, so later config changes are not seen by this instance.
     */
    val injectionScript: String =
        remoteConfigManager.getConfigString("dataLayerInjection_withCustomerTargets")
    /**
     * WebView calls have to run on the main thread.
     */
    val dataLayerState: CoroutineContext = Dispatchers.Main
}
