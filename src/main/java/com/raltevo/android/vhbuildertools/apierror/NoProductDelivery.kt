/*
 * Reports the no-product-information error to the callback, using both the code and the message of
 * that ErrorCode entry.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class NoProductDelivery(private val callback: ResultCallback) {
    fun deliver() {
        val errorCode = ErrorCode.NO_PRODUCT_INFORMATION_FOUND
        callback.onError(errorCode.code, errorCode.message)
    }
}
