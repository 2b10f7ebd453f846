/*
 * Reads the unlimited-delivery banner flag through the view model's A/B testing service, cast to
 * VisitorFlagsManager, with false as the default.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager

class UnlimitedDeliveryFlagCoroutine(
    private val viewModel: DeliveryViewModel
) {
    suspend fun run(): Any? {
        return (viewModel.abTestingService as VisitorFlagsManager).getFlagValue(
            "feature_checkout_unlimited_delivery_banner",
            false
        )
    }
}
