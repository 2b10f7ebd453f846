package com.raltevo.android.vhbuildertools.loyalty2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import uk.co.ralvavio.nbrownapp.MainApplication
import com.raltevo.android.vhbuildertools.login.SessionManager
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Writes to the view model's LiveData with setValue. This only works if the callbacks run on the
 * main thread.
 */
class LoyaltyCallback2(private val viewModel: LoyaltyViewModel) : ResultCallback {

    override fun onError(errorCode: Int, message: String) {
        viewModel.errorState.postValue(Event(SnackbarMessage(StringResource(message), errorCode)))
    }

    override fun onSuccess(result: Any?) {
        val response = result as CustomerDetailsResponse
        // The customer id (the signed-in account's reference) comes from the session, not from the
        // response, and it is reported to the backend before the sign-in check runs.
        val customerId = (LoginSessionHelper.loginStateSink?.authState?.value as? LoggedInAuthState)?.accountRef

        LoginSessionHelper.updateAnalyticsState(customerId, response)

        val signedIn = SessionManager.getInstance().isLoggedIn()
        // The response title is used as the brand, so a mismatch with the trading title gives
        // SIGNED_IN_ON_DIFFERENT_BRAND.
        val userTitleId = response.accountTradingTitleId

        // The service answers on a background thread; the state is set on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.checkSignInState(customerId, userTitleId, signedIn) }
    }
}
