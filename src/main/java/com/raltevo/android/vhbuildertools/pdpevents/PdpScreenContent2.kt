package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsKeys
import com.raltevo.android.vhbuildertools.snackbar.AppTypography

@Composable
fun PdpScreenContent2(fragment: PdpFragment) {
    // Both locals must be provided before the sheet composes, since anything below reads analytics
    // and typography from them.
    CompositionLocalProvider(
        AnalyticsKeys provides fragment.analyticsService,
        AppTypography provides fragment.fontFamily
    ) {
        PdpSheetLambda(fragment).invoke()
    }
}
