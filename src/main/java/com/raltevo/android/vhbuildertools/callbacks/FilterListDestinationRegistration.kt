package com.raltevo.android.vhbuildertools.callbacks

import com.raltevo.android.vhbuildertools.filter.FilterGroupSection
import com.raltevo.android.vhbuildertools.plpnavigation.FilterListDestination
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable

/** Registers the filter list destination on the filters nav host (SwitchFunction1 kind 20). */
class FilterListDestinationRegistration : (ManualComposableCallsBuilder) -> Unit {
    override fun invoke(navHostBuilder: ManualComposableCallsBuilder) {
        // The filter list destination is registered on the given nav host builder, with the
        // search filter scaffold as its content (SearchFilterPreviews stays out of the build; the
        // destination's own group section stands in its place).
        navHostBuilder.composable(FilterListDestination) { FilterGroupSection(groupName = navArgs.groupName) }
    }
}
