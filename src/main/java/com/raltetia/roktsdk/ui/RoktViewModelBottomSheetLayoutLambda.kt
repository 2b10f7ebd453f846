/*
 * Builds the effect that opens a plugin in a bottom sheet, reading the current activity, the
 * partner info and the plugin id only when invoked.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.domain.AnalyticsEvent
import com.raltetia.roktsdk.RoktSdkContract

internal class RoktViewModelBottomSheetLayoutLambda(
    private val viewModel: RoktViewModel,
    private val pluginModel: AnalyticsEvent,
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        return RoktSdkContract.Effect.OpenBottomSheetLayout(
            activity = viewModel.applicationStateRepository.currentActivity,
            partnerDataInfo = viewModel.partnerInfo,
            pluginId = pluginModel.pluginId,
        )
    }
}
