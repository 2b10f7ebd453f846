/*
 * Reads the feature_atc_recs flag from the A/B testing service, which defaults to false.
 */
package com.raltevo.android.vhbuildertools.productdetail

import uk.co.ralvavio.nbrownapp.MainApplication

internal suspend fun fetchAtcFeatureFlagSuspend(): Any? {
    return MainApplication.application.abTestingService.get()
        .getFlagValue("feature_atc_recs", false)
}
