package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Credit application step one's resume check: receiver is
 * the CreditCheckViewModel, argument the activity.
 */
class StepOneLoginCheck(
    val receiver: Any,
    val argument: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val viewModel = receiver as CreditCheckViewModel
            // Login status is checked only while the dialog is showing, so a plain resume
            // with no pending login does no work.
            if (viewModel.uiState.value.showLoginDialog) {
                val activity = argument as Activity
                // The check runs on the IO dispatcher inside the view model scope, so it
                // is cancelled with the view model, not with this lifecycle.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    LaunchLoginResult(viewModel, activity).invoke(this)
                }
            }
        }
    }
}
