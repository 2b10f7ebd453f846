/*
 * Passes a product details body to the callback's onSuccess. ProductRequester creates one only for
 * a successful response with a non-null body.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList

class SuccessDelivery(private val callback: ResultCallback, private val productDetails: ProductDetailsList) {
    fun deliver() {
        callback.onSuccess(productDetails)
    }
}
