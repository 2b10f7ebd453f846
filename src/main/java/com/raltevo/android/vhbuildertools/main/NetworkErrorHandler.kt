package com.raltevo.android.vhbuildertools.main

import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.carousel.AdapterRefreshLambda
import com.raltevo.android.vhbuildertools.carousel.HomeFragment
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class NetworkErrorHandler(private val activity: MainActivity) {
    suspend fun handle() {
        // Loading is cleared before the check, so the spinner stops on both success and failure.
        activity.viewModel.isLoading.value = false
        val cmsLoaded = activity.networkMonitor.cmsLoaded
        // A loaded CMS config means nothing more to show.
        if (cmsLoaded) {
            // A retry's load is new content: the home feed shown is rebuilt from it.
            homeFeeds(activity.supportFragmentManager).forEach { AdapterRefreshLambda(it)() }
            return
        }
        
        // The CMS config did not load: offer a retry
        val message = ErrorCode.NETWORK_ERROR.message
        // Retrying starts the session check again, as the main screen's other retries do.
        activity.showRetrySnackbar(message) { activity.startSessionCheck() }
    }

    /** The home feeds with a view under manager (the navigation host holds them). */
    private fun homeFeeds(manager: FragmentManager): List<HomeFragment> = manager.fragments.flatMap {
        (if (it is HomeFragment && it.view != null) listOf(it) else emptyList()) + homeFeeds(it.childFragmentManager)
    }
}
