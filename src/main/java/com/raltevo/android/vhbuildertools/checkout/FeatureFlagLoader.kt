package com.raltevo.android.vhbuildertools.checkout

import uk.co.ralvavio.nbrownapp.MainApplication

/**
 * Reads the next-day click-and-collect feature flag from the application's A/B testing
 * service, with `false` as the default.
 */
class FeatureFlagLoader {
    /**
     * Suspends while the flag is read. The result is untyped, so callers must cast it; false is
     * passed as the default value.
     */
    suspend operator fun invoke(): Any? = MainApplication.getApplication()
        .abTestingService
        .get()
        .getFlagValue("feature_next_day_click_and_collect", false)
}
