/*
 * Reads the feature_new_pdp_size_guide_link A/B flag from the view model, defaulting to false.
 */
package com.raltevo.android.vhbuildertools.productdetail

class SizeGuideLinkFlagLambda(private val viewModel: ProductViewModel) {
    suspend operator fun invoke(): Boolean {
        return viewModel.abTestingService.getFlagValue("feature_new_pdp_size_guide_link", false) as Boolean
    }
}
