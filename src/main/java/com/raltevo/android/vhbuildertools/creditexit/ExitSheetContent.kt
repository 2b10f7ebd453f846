package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.q0.c0
import androidx.compose.runtime.Composer

/**
 * Sheet body that builds a mode 0 handler, so confirm tracks and navigates and dismiss tracks and
 * finishes the activity.
 */
class ExitSheetContent(
    @JvmField val navigator: com.raltevo.android.vhbuildertools.ns.e,
    @JvmField val analyticsService: AnalyticsService,
    @JvmField val activity: Activity?
) : Function3<c0, Composer, Int, Unit> {

    override fun invoke(scope: c0, composer: Composer, changed: Int) {
        // Skips recomposition only when no parameter is marked changed and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            showExitButtons(CreditActionHandler(analyticsService, navigator, activity, 0), composer, 0)
        }
    }
}
