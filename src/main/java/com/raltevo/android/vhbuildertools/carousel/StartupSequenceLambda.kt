package com.raltevo.android.vhbuildertools.carousel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupSequenceLambda(private val fragment: HomeFragment) {
    /**
     * Runs clear, then config load, then the refresh on the main thread, so the refresh starts
     * after the config has loaded.
     */
    suspend operator fun invoke() {
        // Clear any ViewModel state
        fragment.viewModel.cancelAllJobs()

        // Load CMS configuration
        fragment.configRepository.loadCmsConfig(fragment.requireContext())

        // Refresh the adapter on the main thread
        withContext(Dispatchers.Main) {
            // The adapter touches views, so it runs on the main thread.
            AdapterRefreshLambda(fragment)()
        }

    }
}
