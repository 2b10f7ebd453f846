/*
 * Sends non-fatal errors to the local log and to Firebase Crashlytics, and can describe the
 * current device in plain text. logError passes to logNonFatal with the severity "Error", and
 * logNonFatal writes a local line before calling logToServer. logToServer and describeDevice both
 * read the same three identifiers: the device id from MainApplication, the cart id from
 * CartService and the account reference from SessionManager's token state.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.raltevo.android.vhbuildertools.logging.AppLogger
import uk.co.ralvavio.nbrownapp.MainApplication

object ErrorReporter {

    // Writes the message to the local log only.
    fun log(message: String) = AppLogger.Logger2.log(message)

    /**
     * The severity is fixed here: logError(ex, "checkout") logs "NonFatal Error - checkout : "
     * followed by the exception message.
     */
    fun logError(e: Exception, event: String) {
        logNonFatal(event, "Error", e)
    }

    fun logNonFatal(event: String, severity: String, e: Throwable) {
        AppLogger.Logger2.log("NonFatal $severity - $event : ${e.message}")
        logToServer(event, severity, e)
    }

    private fun logToServer(event: String, severity: String, e: Throwable) {
        val cartId = CartService.getInstance().getCartId()
        val deviceId = MainApplication.application.deviceId
        val serviceDataLayerObject = SessionManager.getInstance().tokenState.value
        // accountRef is null whenever the token state holds no value.
        val accountRef = serviceDataLayerObject?.accountRef

        FirebaseCrashlytics
            .getInstance()
            .apply {
                setCustomKey("severity", severity)
                setCustomKey("event", event)
                // A null exception message is stored as an empty string.
                setCustomKey("message", e.message ?: "")

                // A null or empty identifier sets no key in this report.
                if (deviceId.isNotEmpty()) setCustomKey("deviceId", deviceId)
                cartId?.let {
                    if (it.isNotEmpty()) setCustomKey("cartId", it)
                }
                accountRef?.let {
                    if (it.isNotEmpty()) setCustomKey("accountRef", it)
                }
            }
            // Queue the throwable on the log manager's worker
            .recordException(e)
    }

    fun describeDevice(): String {
        val deviceId = MainApplication.application.deviceId
        val serviceDataLayerObject = SessionManager.getInstance().tokenState.value
        val accountRef = serviceDataLayerObject?.accountRef
        val cartId = CartService.getInstance().getCartId()
        // Unlike logToServer, this keeps missing values as they are, giving text such as "cartId:
        // null".
        return "deviceId: $deviceId , accountRef: $accountRef , cartId: $cartId"
    }
}
