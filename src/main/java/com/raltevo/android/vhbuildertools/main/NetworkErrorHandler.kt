package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class NetworkErrorHandler(private val activity: MainActivity) {
    suspend fun handle() {
        // Loading is cleared before the check, so the spinner stops on both success and failure.
        activity.viewModel.isLoading.value = false
        val cmsLoaded = activity.networkMonitor.cmsLoaded
        // A loaded CMS config means nothing more to show.
        if (cmsLoaded) return
        
        // The CMS config did not load: offer a retry
        val message = ErrorCode.NETWORK_ERROR.message
        // Retrying starts the session check again, as the main screen's other retries do.
        activity.showRetrySnackbar(message) { activity.startSessionCheck() }
    }
}
