package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.oauth.HeaderUtils
import com.raltevo.android.vhbuildertools.utils.CommonUtils

/**
 * Receives a token string and then starts the authenticated service call, handing results to the
 * outer callback.
 */
class AuthCallbackAdapter(
    val owner: ServiceProductRepository,
    val callback: ResultCallback<Any>
) : ResultCallback<String> {
    /**
     * The error is passed on from the main dispatcher so the callback can touch UI state.
     */
    override fun onError(i: Int, message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            callback.onError(
                i,
                message
            )
        }
    }

    override fun onSuccess(response: String) {
        // The token string is used as the whole Authorization value, with nothing added to it.
        val header = HashMap<String, String>()
        header["Authorization"] = response

        // Extra headers are only added when the remote flag is on
        if (CommonUtils.isEnabled(
                RemoteConfigManager.instance,
                "androidAkamaiBmpEnabled"
            )
        ) {
            // Headers are added before the request is launched, so the service call includes them.
            HeaderUtils.addHeaders(header, true)
        }
        CoroutineScope(Dispatchers.Main).launch {
            owner.launchServiceCall(
                serviceCall = { params, callback, _ ->
                    owner.getService(callback).getAuthenticatedVoiceRequest(
                        header,
                        params ?: EMPTY_PARAM,
                        callback
                    )
                },
                callback = callback,
                nonFatalEvent = "navigation_service_error"
            )
        }
    }
}
