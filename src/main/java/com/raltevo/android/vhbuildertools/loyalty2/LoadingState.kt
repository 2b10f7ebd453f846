package com.raltevo.android.vhbuildertools.loyalty2

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event

/**
 * Applies a loading event to a screen: the progress bar shows while loading and the host's loading
 * callback gets the same flag. An event already handled changes nothing.
 */
object LoadingState {
    fun observeState(onLoading: (Boolean) -> Unit, progressBar: View, state: Event<Boolean>?) {
        state?.getContentIfNotHandled()?.let { isLoading ->
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            onLoading(isLoading)
        }
    }
}
