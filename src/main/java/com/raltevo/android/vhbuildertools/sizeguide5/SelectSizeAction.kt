package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.events.ClickEvent

/**
 * The size guide's "select a size" click (ActionRunner kind 0): runs the action, then records a
 * click event, in that order.
 */
class SelectSizeAction(
    private val onSelectSize: () -> Unit,
    private val analyticsService: AnalyticsService,
) : () -> Unit {
    override fun invoke() {
        onSelectSize()
        analyticsService.track(ClickEvent())
    }
}
