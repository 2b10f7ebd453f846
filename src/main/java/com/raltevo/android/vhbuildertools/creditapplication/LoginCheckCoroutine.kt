/*
 * Samples the login state once, then launches on the view model's scope and passes that flag to
 * LoginFinishCoroutine, which either ends submitting or closes the activity.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.account.AuthRepositoryImpl
import com.raltevo.android.vhbuildertools.account.LoggedInAuthState
import kotlinx.coroutines.launch

class LoginCheckCoroutine(
    private val viewModel: AgreementViewModel,
    private val activity: Activity?
) {

    fun run() {

        // Requires authRepository to be an AuthRepositoryImpl, or the cast throws; the value is
        // read before the launch, so later changes are not seen.
        val isLogin =
            ((viewModel.authRepository as AuthRepositoryImpl).authState.value is LoggedInAuthState)

        viewModel.viewModelScope.launch {

            LoginFinishCoroutine(
                isLogin,
                viewModel,
                activity
            ).run()
        }
    }
}
