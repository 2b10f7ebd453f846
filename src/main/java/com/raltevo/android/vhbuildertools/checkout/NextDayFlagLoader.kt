/*
 * Fetches the next-day click-and-collect flag from the A/B testing service, defaulting to false
 * and cast to Boolean.
 */
package com.raltevo.android.vhbuildertools.checkout

import uk.co.ralvavio.nbrownapp.MainApplication

object NextDayFlagLoader {
    suspend fun load(): Boolean {
        return MainApplication.application.abTestingService.get().getFlagValue(
            "feature_next_day_click_and_collect",
            false
        ) as Boolean
    }
}
