/*
 * Hands a failed product response to the callback, passing the raw HTTP status code together with
 * the general error message.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import retrofit2.Response

class ErrorDelivery(private val callback: ResultCallback, private val productServiceResponse: Response<ProductDetailsList>) {
    fun deliver() {
        callback.onError(productServiceResponse.raw().code, ErrorCode.GENERAL_ERROR.message)
    }
}
