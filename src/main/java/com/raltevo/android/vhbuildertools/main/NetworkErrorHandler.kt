package com.raltevo.android.vhbuildertools.main

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class NetworkErrorHandler(private val activity: MainActivity) {
    suspend fun handle() {
        // Loading is cleared before the check, so the spinner stops on both success and failure.
        activity.viewModel.isLoading.k(false)
        val cmsLoaded = activity.networkMonitor.cmsLoaded
        // A loaded CMS config means nothing more to show.
        if (cmsLoaded) return
        
        // The CMS config did not load: offer a retry
        val message = ErrorCode.NETWORK_ERROR.getMessage()
        // The retry action is given the activity and the value 3.
        val retryAction = RetryAction(activity, 3)
        activity.showRetrySnackbar(message, retryAction)
    }
}
