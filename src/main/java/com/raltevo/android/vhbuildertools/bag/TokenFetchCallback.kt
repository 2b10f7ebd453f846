/*
 * Stores the customer details fetched for the bag view model, then runs onTokenResponse on success
 * and on failure. Success also updates analytics state with the current account reference. Failure
 * sets pendingRequest to null, so code reading it later finds no customer details.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.login.SessionManager
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper

class TokenFetchCallback(
    val viewModel: BagViewModel,
    val onTokenResponse: () -> Unit
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        response as CustomerDetailsResponse
        LoginSessionHelper.updateAnalyticsState(
            SessionManager.getInstance().tokenState.value?.accountRef,
            response
        )
        viewModel.pendingRequest = response
        onTokenResponse()
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.pendingRequest = null
        // Called on both paths, so the caller continues whether or not the fetch succeeded.
        onTokenResponse()
    }
}
