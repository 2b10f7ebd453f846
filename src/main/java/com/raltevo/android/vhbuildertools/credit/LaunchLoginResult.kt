/*
 * Reads whether the user is logged in and passes that flag, with the view model and activity, to
 * handleLoginResult.
 */
package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads the current login state and hands it to the login result action.
class LaunchLoginResult(
    private val viewModel: CreditCheckViewModel,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once, when invoke runs, and the cast throws if authRepo is not an
        // AuthRepositoryImpl.
        val loggedIn = (viewModel.authRepo as AuthRepositoryImpl).authState.value is LoggedInAuthState
        // Launched in viewModelScope rather than the given scope, so invoke returns at once.
        viewModel.viewModelScope.launch { handleLoginResult(loggedIn, viewModel, activity) }
    }
}
