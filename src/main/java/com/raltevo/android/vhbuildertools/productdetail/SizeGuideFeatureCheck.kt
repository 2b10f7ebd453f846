/*
 * Reports the new size guide as enabled only when both the remote config flag and the A/B flag
 * feature_new_size_guide are true.
 */
package com.raltevo.android.vhbuildertools.productdetail

import uk.co.ralvavio.nbrownapp.MainApplication

class SizeGuideFeatureCheck {
    suspend operator fun invoke(): Boolean {
        val enabled = MainApplication.application.remoteConfigService.getBoolean("feature_new_size_guide")
        // If remote config is off, the A/B testing service is never queried.
        if (!enabled) return false

        return MainApplication.application.abTestingService.get().getFlagValue(
            "feature_new_size_guide",
            false
        ) as Boolean
    }

}
