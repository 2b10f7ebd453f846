/*
 * Suspending read of the next-day click-and-collect flag from the application's A/B testing
 * service, passing false as the default.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import uk.co.ralvavio.nbrownapp.MainApplication

/**
 * Reads the feature_next_day_click_and_collect feature flag, defaulting to false.
 */
internal object FeatureFlagLambda {
    suspend operator fun invoke(): Boolean {
        // The service is cast to VisitorFlagsManager, so any other implementation throws
        // ClassCastException.
        val abTestingService = MainApplication.application.abTestingService.get() as VisitorFlagsManager
        return abTestingService.getFlagValue("feature_next_day_click_and_collect", false) as Boolean
    }
}
