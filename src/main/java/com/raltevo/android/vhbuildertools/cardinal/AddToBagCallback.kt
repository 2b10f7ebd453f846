/*
 * Turns a callback-style add-to-bag result into a resumed coroutine. The caller passes this object
 * as the ResultCallback, and onSuccess resumes the Continuation with Unit while onError resumes it
 * with an AddToBagException carrying the error code and description. Errors other than the network
 * code are also logged as non-fatal reports with device details and the SKU.
 */
package com.raltevo.android.vhbuildertools.cardinal

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import uk.co.ralvavio.nbrownapp.bag.data.AddToBagException
import uk.co.ralvavio.nbrownapp.utils.Sku7
import kotlin.Result
import kotlin.coroutines.Continuation

class AddToBagCallback(
    private val continuation: Continuation<Unit>,
    private val sku: Sku7
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        continuation.resumeWith(Result.success(Unit))
    }

    override fun onError(error: Int, description: String) {
        // Network failures are not reported as service errors
        if (error != ErrorCode.NETWORK_ERROR.code) {
            val reason = "Error"
            val operation = "addToBag - "
            // The message joins the description, numeric code, device description and SKU, e.g.
            // error 500 with description "Timeout" gives "addToBag - error: (Timeout , 500) ,
            // <device> , sku7: <sku>".
            val url = "${operation}error: ($description , $error) , ${ErrorReporter.describeDevice()}" +
                    " , sku7: $sku"
            val exception = Exception(url)
            ErrorReporter.logNonFatal("shopping_cart_service_error", reason, exception)
        }
        // This runs for every error, including network errors, so the suspended caller gets the
        // exception whether or not a report was logged.
        continuation.resumeWith(Result.failure(AddToBagException(error, description)))
    }
}
