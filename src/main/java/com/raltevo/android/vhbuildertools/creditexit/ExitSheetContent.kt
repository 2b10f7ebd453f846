/*
 * Holds the exit sheet's dependencies and, when invoked during composition, wraps them in a mode-0
 * CreditActionHandler. This lets the buttons' events reach analytics, the navigator and the
 * activity.
 */
package com.raltevo.android.vhbuildertools.creditexit

import android.app.Activity
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService

class ExitSheetContent(
    @JvmField val navigator: ResultBackNavigator<Boolean>,
    @JvmField val analyticsService: AnalyticsService,
    @JvmField val activity: Activity?
) {

    @Composable
    operator fun invoke() {
        showExitButtons(CreditActionHandler(analyticsService, navigator, activity, 0))
    }
}
