/*
 * Turns a token result into an authorized service call: onSuccess puts the token in an
 * Authorization header and has the repository run launchServiceCall on the main dispatcher with
 * the wrapped callback, while onError only forwards code and message to that callback on the main
 * dispatcher.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.oauth.HeaderUtils

class AuthCallbackAdapter(
    val owner: ServiceProductRepository,
    val callback: ResultCallback
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            callback.onError(
                code,
                message
            )
        }
    }

    override fun onSuccess(response: Any?) {
        val header = HashMap<String, String>()
        // The cast throws ClassCastException when response is null or not a String, so a success
        // here must carry the token text.
        header["Authorization"] = response as String

        // Extra headers are only added when the remote flag is on
        if (RemoteConfigManager.isFeatureEnabled(
                "androidAkamaiBmpEnabled"
            )
        ) {
            HeaderUtils.addHeaders(header, true)
        }
        CoroutineScope(Dispatchers.Main).launch {
            owner.launchServiceCall(
                headers = header,
                callback = callback,
                nonFatalEvent = "navigation_service_error"
            )
        }
    }
}
