package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

/**
 * Passes a fixed string to the wrapped callback on success and forwards errors unchanged.
 */
internal class ConstantSuccessCallback(
    private val callback: ResultCallback,
    private val successMessage: String
) : ResultCallback {
    /**
     * The response list is ignored, so an empty list still yields the fixed success message.
     */
    override fun onSuccess(response: Any?) {
        callback.onSuccess(successMessage)
    }
    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
