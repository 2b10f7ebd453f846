package com.raltevo.android.vhbuildertools.datalayer

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.core.ContextHolder
import com.raltevo.android.vhbuildertools.dispatch.CoroutineContextProvider

/**
 * The script is read from remote config once, when the injector is built.
 */
class DataLayerInjector(firebase: RemoteConfigManager) {
    val injectionScript: String =
        firebase.getConfigString("dataLayerInjection_withCustomerTargets")
    val dataLayerState: ContextHolder = CoroutineContextProvider.dispatcher
}
