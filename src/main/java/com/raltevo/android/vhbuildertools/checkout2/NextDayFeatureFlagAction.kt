/*
 * Reads the next-day click-and-collect feature flag from the A/B testing service, passing false as
 * the default.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import uk.co.ralvavio.nbrownapp.MainApplication

internal class NextDayFeatureFlagAction {
    suspend operator fun invoke(): Boolean {
        val abTestingService: ABTestingService =
            MainApplication.getApplication().abTestingService.get()
        // The cast to VisitorFlagsManager throws if the service is another implementation.
        return (abTestingService as VisitorFlagsManager).getFlagValue(
            "feature_next_day_click_and_collect",
            false,
        ) as Boolean
    }
}
