/*
 * Provides the fragment's analytics service and font family as composition locals, then composes
 * the PdpSheetLambda content inside that scope so that content can read both.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.theme.LocalFontFamily

@Composable
fun PdpScreenContent2(fragment: PdpFragment) {
    CompositionLocalProvider(
        LocalAnalyticsService provides fragment.analyticsService,
        LocalFontFamily provides fragment.fontFamily
    ) {
        PdpSheetLambda(fragment).invoke(currentComposer, 0)
    }
}
