/*
 * Adapts ResultCallback for customer details, forwarding errors to the handler as message then
 * code.
 */
package com.raltevo.android.vhbuildertools.checkout.callbacks

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.session.SessionModule
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper

class CustomerDetailsCallback(
    private val onSuccessHandler: (CustomerDetailsResponse) -> Unit,
    private val onErrorHandler: (String, Int) -> Unit
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        onErrorHandler(message, code)
    }

    override fun onSuccess(response: Any) {
        (response as CustomerDetailsResponse).let {
            // Analytics state is updated with the current session id before the handler runs, so
            // whatever the handler triggers already sees it; a response of another type fails the
            // cast before either step.
            val sessionId = SessionModule.getInstance().sessionId
            LoginSessionHelper.updateAnalyticsState(sessionId, it)
            onSuccessHandler(it)
        }
    }
}
