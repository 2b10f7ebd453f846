/*
 * Reports an invalid promotion to the callback as error code 600, with a localised message read
 * from the application's string resources, whenever invoked.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication

class PromoInvalidLambda(
    private val callback: ResultCallback
) {
    fun invoke() {
        val app = MainApplication.application
        val errMsg = app.getString(StringResources.cart_service_error_promo_invalid)

        callback.onError(600, errMsg)
    }
}
